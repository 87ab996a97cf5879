/*
 * Holds four string fields, errcode and three url fields, plus nine Integer fields, with a getter
 * and a setter for each and no further logic. Numeric fields use Integer rather than int, so an
 * unset value is null rather than 0.
 */
package com.prilario.gmidphoto.mvvm.model;

public class DivisionResponse {

    /**
     * Unboxing any of these Integer values into an int when it is null throws
     * NullPointerException. Check first, for example Integer x = getCenterx(); then use x only if
     * x != null.
     */
    private Integer centerx;
    private Integer centery;
    private String headurl;
    /**
     * errcode is a String, so compare it with equals rather than ==; it is null if it was never
     * set.
     */
    private String errcode;
    private Integer hnum;
    private Integer neckx;
    private Integer necky;
    private String resurl;
    private String rotateurl;
    private Integer shoulderwidth;
    private Integer wnum;
    private Integer xnum;
    private Integer ynum;

    public Integer getCenterx() {
        return centerx;
    }

    public Integer getCentery() {
        return centery;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getHeadurl() {
        return headurl;
    }

    public Integer getHnum() {
        return hnum;
    }

    public Integer getNeckx() {
        return neckx;
    }

    public Integer getNecky() {
        return necky;
    }

    public String getResurl() {
        return resurl;
    }

    public String getRotateurl() {
        return rotateurl;
    }

    public Integer getShoulderwidth() {
        return shoulderwidth;
    }

    public Integer getWnum() {
        return wnum;
    }

    public Integer getXnum() {
        return xnum;
    }

    public Integer getYnum() {
        return ynum;
    }

    public void setCenterx(Integer centerx) {
        this.centerx = centerx;
    }

    public void setCentery(Integer centery) {
        this.centery = centery;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setHnum(Integer hnum) {
        this.hnum = hnum;
    }

    public void setNeckx(Integer neckx) {
        this.neckx = neckx;
    }

    public void setNecky(Integer necky) {
        this.necky = necky;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public void setRotateurl(String rotateurl) {
        this.rotateurl = rotateurl;
    }

    public void setShoulderwidth(Integer shoulderwidth) {
        this.shoulderwidth = shoulderwidth;
    }

    public void setWnum(Integer wnum) {
        this.wnum = wnum;
    }

    public void setXnum(Integer xnum) {
        this.xnum = xnum;
    }

    public void setYnum(Integer ynum) {
        this.ynum = ynum;
    }
}
