/*
 * One price option held as seven text fields plus a selection flag. Only the flag has a default.
 * The setters store values as given, and nothing validates or computes between fields such as rmb
 * and rmbshow.
 */
package com.prilario.gmidphoto.mvvm.model;

public class VipPriceBean {
      private String  viptype;
      private String  per;
      private String  pertype;
      /**
       * jb, rmb and rmbshow are independent strings. Nothing derives the shown text from rmb, so
       * each must be set on its own.
       */
      private String  jb;
      private String  rmb;
      private String  time;
      private String  rmbshow;
      /**
       * The only non-text field, false until setSelect(true). Nothing here clears the flag on
       * other instances, so the caller must keep at most one entry selected.
       */
      private boolean isSelect = false;
      
      public String getJb(){
            return jb;
      }
      
      public void setJb( String jb ){
            this.jb = jb;
      }
      
      public String getPer(){
            return per;
      }
      
      public void setPer( String per ){
            this.per = per;
      }
      
      public String getPertype(){
            return pertype;
      }
      
      public void setPertype( String pertype ){
            this.pertype = pertype;
      }
      
      public String getRmb(){
            return rmb;
      }
      
      public void setRmb( String rmb ){
            this.rmb = rmb;
      }
      
      public String getRmbshow(){
            return rmbshow;
      }
      
      public void setRmbshow( String rmbshow ){
            this.rmbshow = rmbshow;
      }
      
      /**
       * The getter is named isSelect and the setter setSelect, following the usual boolean
       * accessor pattern with the "is" prefix dropped from the setter.
       */
      public boolean isSelect(){
            return isSelect;
      }
      
      public void setSelect( boolean select ){
            isSelect = select;
      }
      
      public String getTime(){
            return time;
      }
      
      public void setTime( String time ){
            this.time = time;
      }
      
      public String getViptype(){
            return viptype;
      }
      
      public void setViptype( String viptype ){
            this.viptype = viptype;
      }
}
