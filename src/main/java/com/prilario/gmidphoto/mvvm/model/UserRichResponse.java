/*
 * A plain holder for one user record as 22 text fields, each read and written only through its own
 * getter and setter pair. Nothing here parses, checks or links any value: counts, amounts, flags
 * and times all stay as the exact strings that were set. Every field starts as null and stays null
 * until its setter runs. Callers that need a number, a boolean or a date must convert the text
 * themselves and decide what a null or an empty string means.
 */
package com.prilario.gmidphoto.mvvm.model;

public class UserRichResponse {
      /**
       * Both ctime and utime are raw strings. No format is enforced, so whoever reads them must
       * know the format the sender used.
       */
      private String      ctime;
      private String      daygrandsons;
      /**
       * dayjbcash and dayjbcashrmb are separate fields. Setting one never updates the other, so
       * they agree only if both are set from the same source.
       */
      private String      dayjbcash;
      private String      dayjbcashrmb;
      private String      daysons;
      private String      granum;
      /**
       * This flag is text, not a boolean. A check must compare the string, for example
       * "1".equals(getIsvalidvip()), which treats null as not matching instead of throwing.
       */
      private String      isvalidvip;
      private String      jb;
      private String      jbcash;
      /**
       * jbcashed, jbcashedrmb and jbcashidx follow the same pattern as the fields above:
       * independent strings with no arithmetic between them.
       */
      private String      jbcashed;
      private String      jbcashedrmb;
      private String      jbcashidx;
      private String      jbcashrmb;
      private String      jbfgran;
      private String      jbfson;
      private String      sonnum;
      private String      status;
      private String      uid;
      private String      utime;
      private String      vippower;
      private String      viptime;
      private String      viptype;
      
      /**
       * Each getter returns the field as stored, so it returns null for any value never set. A
       * setter accepts null as well, which clears the value.
       */
      public String getCtime(){
            return ctime;
      }
      
      public void setCtime( String ctime ){
            this.ctime = ctime;
      }
      
      public String getDaygrandsons(){
            return daygrandsons;
      }
      
      public void setDaygrandsons( String daygrandsons ){
            this.daygrandsons = daygrandsons;
      }
      
      public String getDayjbcash(){
            return dayjbcash;
      }
      
      public void setDayjbcash( String dayjbcash ){
            this.dayjbcash = dayjbcash;
      }
      
      public String getDayjbcashrmb(){
            return dayjbcashrmb;
      }
      
      public void setDayjbcashrmb( String dayjbcashrmb ){
            this.dayjbcashrmb = dayjbcashrmb;
      }
      
      public String getDaysons(){
            return daysons;
      }
      
      public void setDaysons( String daysons ){
            this.daysons = daysons;
      }
      
      public String getGranum(){
            return granum;
      }
      
      public void setGranum( String granum ){
            this.granum = granum;
      }
      
      /**
       * The text is returned as it is. An empty string and null are different results here.
       */
      public String getIsvalidvip(){
            return isvalidvip;
      }
      
      public void setIsvalidvip( String isvalidvip ){
            this.isvalidvip = isvalidvip;
      }
      
      public String getJb(){
            return jb;
      }
      
      public void setJb( String jb ){
            this.jb = jb;
      }
      
      public String getJbcash(){
            return jbcash;
      }
      
      public void setJbcash( String jbcash ){
            this.jbcash = jbcash;
      }
      
      public String getJbcashed(){
            return jbcashed;
      }
      
      public void setJbcashed( String jbcashed ){
            this.jbcashed = jbcashed;
      }
      
      public String getJbcashedrmb(){
            return jbcashedrmb;
      }
      
      public void setJbcashedrmb( String jbcashedrmb ){
            this.jbcashedrmb = jbcashedrmb;
      }
      
      public String getJbcashidx(){
            return jbcashidx;
      }
      
      public void setJbcashidx( String jbcashidx ){
            this.jbcashidx = jbcashidx;
      }
      
      public String getJbcashrmb(){
            return jbcashrmb;
      }
      
      public void setJbcashrmb( String jbcashrmb ){
            this.jbcashrmb = jbcashrmb;
      }
      
      public String getJbfgran(){
            return jbfgran;
      }
      
      public void setJbfgran( String jbfgran ){
            this.jbfgran = jbfgran;
      }
      
      public String getJbfson(){
            return jbfson;
      }
      
      public void setJbfson( String jbfson ){
            this.jbfson = jbfson;
      }
      
      public String getSonnum(){
            return sonnum;
      }
      
      public void setSonnum( String sonnum ){
            this.sonnum = sonnum;
      }
      
      public String getStatus(){
            return status;
      }
      
      public void setStatus( String status ){
            this.status = status;
      }
      
      /**
       * uid is a string like the other fields. Comparing two ids needs equals(), not ==.
       */
      public String getUid(){
            return uid;
      }
      
      public void setUid( String uid ){
            this.uid = uid;
      }
      
      public String getUtime(){
            return utime;
      }
      
      public void setUtime( String utime ){
            this.utime = utime;
      }
      
      public String getVippower(){
            return vippower;
      }
      
      public void setVippower( String vippower ){
            this.vippower = vippower;
      }
      
      public String getViptime(){
            return viptime;
      }
      
      public void setViptime( String viptime ){
            this.viptime = viptime;
      }
      
      public String getViptype(){
            return viptype;
      }
      
      /**
       * viptype is also a field of VipPriceBean. Nothing here ties the two together, so matching a
       * user to a price entry is the caller's job.
       */
      public void setViptype( String viptype ){
            this.viptype = viptype;
      }
}
