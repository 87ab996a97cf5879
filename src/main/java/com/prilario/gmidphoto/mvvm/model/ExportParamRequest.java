/*
 * Bundles twelve values, ten strings plus the Integers specid and dpi, into one object through an
 * all-arguments constructor; LogRequest carries one of these next to an error message. Setters let
 * single fields be replaced after construction, and getters return the stored values as they are.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ExportParamRequest {

    private String picid;
    private Integer specid;
    private String sourceurl;
    private String wmurl;
    private String resurl;

    private String listurl;
    private String px;
    private String size;
    /**
     * dpi and specid are Integers, so null is accepted and stored as null; unboxing either into an
     * int without a check throws NullPointerException.
     */
    private Integer dpi;
    private String clothes;
    private String bgcolor;
    private String wmident;


    /**
     * Ten of the twelve parameters are Strings, so swapping two of them, such as sourceurl and
     * wmurl or px and size, compiles and stores each value in the other's field. Arguments must
     * follow the exact order picid, specid, sourceurl, wmurl, resurl, listurl, px, size, dpi,
     * clothes, bgcolor, wmident.
     */
    public ExportParamRequest(String picid, Integer specid, String sourceurl, String wmurl, String resurl, String listurl, String px, String size, Integer dpi, String clothes, String bgcolor, String wmident) {
        this.picid = picid;
        this.specid = specid;
        this.sourceurl = sourceurl;
        this.wmurl = wmurl;
        this.resurl = resurl;
        this.listurl = listurl;
        this.px = px;
        this.size = size;
        this.dpi = dpi;
        this.clothes = clothes;
        this.bgcolor = bgcolor;
        this.wmident = wmident;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getClothes() {
        return clothes;
    }

    public Integer getDpi() {
        return dpi;
    }

    public String getListurl() {
        return listurl;
    }

    public String getPicid() {
        return picid;
    }

    public String getPx() {
        return px;
    }

    public String getResurl() {
        return resurl;
    }

    public String getSize() {
        return size;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public Integer getSpecid() {
        return specid;
    }

    public String getWmident() {
        return wmident;
    }

    public String getWmurl() {
        return wmurl;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setListurl(String listurl) {
        this.listurl = listurl;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public void setWmident(String wmident) {
        this.wmident = wmident;
    }

    public void setWmurl(String wmurl) {
        this.wmurl = wmurl;
    }
}
