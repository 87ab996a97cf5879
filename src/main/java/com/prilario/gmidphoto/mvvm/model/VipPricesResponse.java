/*
 * Six text fields with getters and setters and no logic. The values that look like lists or flags
 * are stored as single strings, left for the caller to parse.
 */
package com.prilario.gmidphoto.mvvm.model;

public class VipPricesResponse {
      private String code24wx;
      private String iswcp;
      /**
       * iswcp is text, not a boolean, so a caller tests it by comparing strings.
       */
      private String jbsviplist;
      private String jbsviptip;
      /**
       * jbviplist and jbsviplist are each one String, not a collection. Any list inside must be
       * parsed by the caller, and null means it was never set.
       */
      private String jbviplist;
      /**
       * Each tip string is kept apart from its list string. Nothing here pairs or checks them.
       */
      private String jbviptip;
      
      public String getCode24wx(){
            return code24wx;
      }
      
      public void setCode24wx( String code24wx ){
            this.code24wx = code24wx;
      }
      
      public String getIswcp(){
            return iswcp;
      }
      
      public void setIswcp( String iswcp ){
            this.iswcp = iswcp;
      }
      
      public String getJbsviplist(){
            return jbsviplist;
      }
      
      public void setJbsviplist( String jbsviplist ){
            this.jbsviplist = jbsviplist;
      }
      
      public String getJbsviptip(){
            return jbsviptip;
      }
      
      public void setJbsviptip( String jbsviptip ){
            this.jbsviptip = jbsviptip;
      }
      
      public String getJbviplist(){
            return jbviplist;
      }
      
      public void setJbviplist( String jbviplist ){
            this.jbviplist = jbviplist;
      }
      
      public String getJbviptip(){
            return jbviptip;
      }
      
      public void setJbviptip( String jbviptip ){
            this.jbviptip = jbviptip;
      }
}
