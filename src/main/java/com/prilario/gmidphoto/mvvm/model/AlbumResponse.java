/*
 * Holds one picture record as plain fields: URL and list strings, size and print details, ids,
 * status strings, two Long timestamps and two boolean flags. No method validates or converts
 * anything. Each getter returns what was stored, and any field never filled stays null, except the
 * two flags, which start false. Eight fields, cycrgstatus through customspec, have getters but no
 * setters, so this class never writes them.
 */
package com.prilario.gmidphoto.mvvm.model;

public class AlbumResponse {

    private String picname;
    private String bgcolor;
    private String ppi;
    private String sourceurl;
    private String noclourl;
    private String uid;
    private String listurl;
    private Long utime;
    private String resurl;
    private String crgstatus;
    private String imgwmlist;
    private String fairlevel;
    /**
     * id, sheetnum and specid are boxed Integers. Each is null when absent, and unboxing one into
     * an int would then throw.
     */
    private Integer id;
    private String did;
    private String picid;
    private String status;
    private Long ctime;
    private String qd;
    private String lang;
    private String imglist;
    private String px;
    private Integer sheetnum;
    private String size;
    private Integer specid;
    private String pictype;
    private String printlist;
    private String ratios;
    private String clothes;
    /**
     * Starts false on every new instance, and only setSelected changes it. Unlike the other
     * fields, it is a primitive, so it is never null.
     */
    private boolean isSelected = false;
    /**
     * Starts false like isSelected, and only setShow changes it.
     */
    private boolean isShow = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getPicname() {
        return picname;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getPpi() {
        return ppi;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public String getNoclourl() {
        return noclourl;
    }

    public String getUid() {
        return uid;
    }

    public Long getUtime() {
        return utime;
    }

    public String getResurl() {
        return resurl;
    }

    public String getCrgstatus() {
        return crgstatus;
    }

    public String getImgwmlist() {
        return imgwmlist;
    }

    public String getFairlevel() {
        return fairlevel;
    }

    public Integer getId() {
        return id;
    }

    public String getDid() {
        return did;
    }

    public String getPicid() {
        return picid;
    }

    public String getStatus() {
        return status;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getQd() {
        return qd;
    }

    public String getLang() {
        return lang;
    }

    public String getImglist() {
        return imglist;
    }

    public String getPx() {
        return px;
    }

    public Integer getSheetnum() {
        return sheetnum;
    }

    public String getSize() {
        return size;
    }

    public Integer getSpecid() {
        return specid;
    }

    public String getPictype() {
        return pictype;
    }

    public String getPrintlist() {
        return printlist;
    }

    public String getRatios() {
        return ratios;
    }

    public String getClothes() {
        return clothes;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public void setNoclourl(String noclourl) {
        this.noclourl = noclourl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtime(Long utime) {
        this.utime = utime;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public void setCrgstatus(String crgstatus) {
        this.crgstatus = crgstatus;
    }

    public void setImgwmlist(String imgwmlist) {
        this.imgwmlist = imgwmlist;
    }

    public void setFairlevel(String fairlevel) {
        this.fairlevel = fairlevel;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setImglist(String imglist) {
        this.imglist = imglist;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setSheetnum(Integer sheetnum) {
        this.sheetnum = sheetnum;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSpecid(Integer specid) {
        this.specid = specid;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public void setPrintlist(String printlist) {
        this.printlist = printlist;
    }

    public void setRatios(String ratios) {
        this.ratios = ratios;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
    }

    public String getListurl() {
        return listurl;
    }

    public void setListurl(String listurl) {
        this.listurl = listurl;
    }

    public String getSizeprint() {
        return sizeprint;
    }

    public void setSizeprint(String sizeprint) {
        this.sizeprint = sizeprint;
    }

    /**
     * Declared after its accessors. Where a field sits in the class body does not affect whether
     * methods can use it.
     */
    private String sizeprint;

    public String getPrintwmlist() {
        return printwmlist;
    }

    public void setPrintwmlist(String printwmlist) {
        this.printwmlist = printwmlist;
    }

    /**
     * Like sizeprint, it comes after its accessors and has both a getter and a setter, unlike the
     * fields declared below.
     */
    private String printwmlist;

    // Read by AlbumActivity. pictheinfo is a JSON-string OneKeyPicParams; customspec a JSON-string custom size.
    private String cycrgstatus;
    private String orderid;
    private String cyorderid;
    private String wmurl;
    private String wmident;
    private String specname;
    private String pictheinfo;
    private String customspec;

    public String getCycrgstatus() {
        return cycrgstatus;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getCyorderid() {
        return cyorderid;
    }

    public String getWmurl() {
        return wmurl;
    }

    public String getWmident() {
        return wmident;
    }

    public String getSpecname() {
        return specname;
    }

    /**
     * Returns the raw string unparsed, so any parsing happens in the caller, and null means
     * nothing was supplied.
     */
    public String getPictheinfo() {
        return pictheinfo;
    }

    /**
     * Also returned unparsed. A caller that parses it must handle null first.
     */
    public String getCustomspec() {
        return customspec;
    }
}
