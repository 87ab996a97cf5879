/*
 * A banner entry that bundles an Integer image value with a name and a description, all supplied
 * by the single constructor and changeable later through setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class VipBannerBean {
      /**
       * img is boxed. getImg can return null if null was passed in, and unboxing that into an int
       * throws NullPointerException.
       */
      private Integer img;
      private String  bannerName;
      private String  bannerDesc;
      
      /**
       * This is the only constructor, so every instance starts from the three values given here.
       */
      public VipBannerBean( Integer img, String bannerName, String bannerDesc ){
            this.img = img;
            this.bannerName = bannerName;
            this.bannerDesc = bannerDesc;
      }
      
      public String getBannerDesc(){
            return bannerDesc;
      }
      
      public void setBannerDesc( String bannerDesc ){
            this.bannerDesc = bannerDesc;
      }
      
      public String getBannerName(){
            return bannerName;
      }
      
      public void setBannerName( String bannerName ){
            this.bannerName = bannerName;
      }
      
      public Integer getImg(){
            return img;
      }
      
      public void setImg( Integer img ){
            this.img = img;
      }
}
