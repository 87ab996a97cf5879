/*
 * Holds one order's data as text fields plus a Long ctime, each read and written through plain
 * getters and setters. The one exception is specid. It is stored as text but read back as an int
 * by getSpecid, which turns anything that is not a plain run of digits into 0.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OrderResponse{

    /**
     * Ids, status and totalsum are all text, so any arithmetic on totalsum must parse it first.
     */
    private String crgid;
    /**
     * ctime is the only numeric field, and as a boxed Long it reads null when absent.
     */
    private Long ctime;
    private String orderid;
    private String crgstatus;
    private String totalsum;
    private String picid;
    private String specname;
    private String resurl;
    private String desp;
    private String picname;
    private String px;
    private String size;
    /**
     * The order's kind, e.g. "03" background, "04" cut-out, a tool code such as "02".
     */
    private String subtype;
    /**
     * Text like the rest; empty for orders without a spec (life prints, tools).
     */
    private String specid;
    /**
     * A print order's receiver, express company id, number of prints and background colours (the
     * JSON list of BackgroundColorBean the order was created with).
     */
    private String people;
    private String phonenum;
    private String address;
    private String exid;
    /**
     * num and exid are stored as raw text, and nothing here parses or checks them.
     */
    private String num;
    private String bgcolor;

    public String getCrgid() {
        return crgid;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getCrgstatus() {
        return crgstatus;
    }

    public void setCrgstatus(String crgstatus) {
        this.crgstatus = crgstatus;
    }

    public String getTotalsum() {
        return totalsum;
    }

    public void setTotalsum(String totalsum) {
        this.totalsum = totalsum;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * Returns 0 when specid is null or fails the full-string match against \d+, which accepts
     * ASCII digits 0-9 only. Otherwise it parses the text: "12" gives 12, "007" gives 7, and
     * "12a", "-3" or " 12" give 0. A digit run beyond Integer.MAX_VALUE, such as "3000000000",
     * passes the regex, and Integer.parseInt then throws NumberFormatException.
     */
    public int getSpecid() {
        return specid == null || !specid.matches("\\d+") ? 0 : Integer.parseInt(specid);
    }

    /**
     * Takes a String while getSpecid returns an int, so the raw text set here can't be read back
     * through the getter.
     */
    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}
