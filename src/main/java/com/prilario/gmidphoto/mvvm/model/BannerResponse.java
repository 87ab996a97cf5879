/*
 * Holds one banner entry as plain fields: a description, id, image, name, type and URL. Each field
 * has a getter and a setter, with no other logic.
 */
package com.prilario.gmidphoto.mvvm.model;

public class BannerResponse {

    private String bannerDesp;
    private String bannerId;
    private String bannerImg;
    private String bannerName;
    /**
     * A boxed Integer, so it is null when absent, and comparing it with == against an int literal
     * unboxes it and throws in that case.
     */
    private Integer bannerType;
    private String bannerUrl;

    public String getBannerDesp() {
        return bannerDesp;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerDesp(String bannerDesp) {
        this.bannerDesp = bannerDesp;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
