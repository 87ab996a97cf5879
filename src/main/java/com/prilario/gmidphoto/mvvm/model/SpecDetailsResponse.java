/*
 * Holds a spec's details: width and height in mm and px plus ppi as Integer, several prices, file
 * limits and other text fields, each with a plain getter and setter. The prices mix types:
 * cloprice, picprice and printprice are Double, while colprice, yhfwprice and zzjyprice are
 * String. printprice is the one field whose getter changes type, returning text although its
 * setter takes a Double.
 */
package com.prilario.gmidphoto.mvvm.model;

public class SpecDetailsResponse {
    /**
     * Boxed Double, so an unset price reads null rather than 0.
     */
    private Double cloprice;
    private String colprice;
    private String diction;
    private String express;
    /**
     * filesizemax and filesizemin are text, so comparing them with a file's size needs parsing
     * first. Nothing here checks that the minimum is below the maximum.
     */
    private String filesizemax;
    private String filesizemin;
    private String filetype;
    /**
     * The dimensions and ppi are boxed Integers, so arithmetic on an unset one unboxes null and
     * throws NullPointerException.
     */
    private Integer heightmm;
    private Integer heightpx;
    private Integer ppi;
    /**
     * An Integer rather than a boolean, and its values are not checked here.
     */
    private Integer isprint;
    private String moresize;
    private String other;
    private Double picprice;
    private Double printprice;
    private String qd;
    private Integer specid;
    private String specname;
    private String spectype;
    private Integer widthmm;
    private Integer widthpx;
    private String yhfwprice;
    private String zzjyprice;
    private String backgroundcolor;

    public Double getCloprice() {
        return cloprice;
    }

    public void setCloprice(Double cloprice) {
        this.cloprice = cloprice;
    }

    public String getColprice() {
        return colprice;
    }

    public void setColprice(String colprice) {
        this.colprice = colprice;
    }

    public String getDiction() {
        return diction;
    }

    public void setDiction(String diction) {
        this.diction = diction;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getFilesizemax() {
        return filesizemax;
    }

    public void setFilesizemax(String filesizemax) {
        this.filesizemax = filesizemax;
    }

    public String getFilesizemin() {
        return filesizemin;
    }

    public void setFilesizemin(String filesizemin) {
        this.filesizemin = filesizemin;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public Integer getHeightmm() {
        return heightmm;
    }

    public void setHeightmm(Integer heightmm) {
        this.heightmm = heightmm;
    }

    public Integer getHeightpx() {
        return heightpx;
    }

    public void setHeightpx(Integer heightpx) {
        this.heightpx = heightpx;
    }

    public Integer getPpi() {
        return ppi;
    }

    public void setPpi(Integer ppi) {
        this.ppi = ppi;
    }

    public Integer getIsprint() {
        return isprint;
    }

    public void setIsprint(Integer isprint) {
        this.isprint = isprint;
    }

    public String getMoresize() {
        return moresize;
    }

    public void setMoresize(String moresize) {
        this.moresize = moresize;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public Double getPicprice() {
        return picprice;
    }

    public void setPicprice(Double picprice) {
        this.picprice = picprice;
    }

    /**
     * Converts through String.valueOf, so null stays null, 12.5 gives "12.5" and 12.0 gives
     * "12.0", never "12". Values of 10^7 or more, or below 10^-3, switch to exponent form:
     * 10000000.0 gives "1.0E7" and 0.0005 gives "5.0E-4". Code that sets and then reads printprice
     * sees a Double going in and a String coming out.
     */
    public String getPrintprice() {
        return printprice == null ? null : String.valueOf(printprice);
    }

    public void setPrintprice(Double printprice) {
        this.printprice = printprice;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public Integer getSpecid() {
        return specid;
    }

    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public String getSpectype() {
        return spectype;
    }

    public void setSpectype(String spectype) {
        this.spectype = spectype;
    }

    public Integer getWidthmm() {
        return widthmm;
    }

    public void setWidthmm(Integer widthmm) {
        this.widthmm = widthmm;
    }

    public Integer getWidthpx() {
        return widthpx;
    }

    public void setWidthpx(Integer widthpx) {
        this.widthpx = widthpx;
    }

    public String getYhfwprice() {
        return yhfwprice;
    }

    public void setYhfwprice(String yhfwprice) {
        this.yhfwprice = yhfwprice;
    }

    public String getZzjyprice() {
        return zzjyprice;
    }

    public void setZzjyprice(String zzjyprice) {
        this.zzjyprice = zzjyprice;
    }

    /**
     * A single String, not the list of BackgroundColorBean that MakeCheckRequest carries, and this
     * class does not parse any structure inside it.
     */
    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public void setBackgroundcolor(String backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

}
