package com.prilario.gmidphoto.mvvm.model;

public class SpecResponse {

    private Integer specid;
    private String specname;
    /**
     * Size is free text here, and this class enforces no unit or format.
     */
    private String size;
    private String px;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

}
