/*
 * Holds one recommended spec: an Integer specid plus specname, sortno, size and icon as text, with
 * plain getters and setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class SpecRecommendResponse {

    private Integer specid;
    private String specname;
    /**
     * sortno is text, so sorting on it directly compares strings, and "10" comes before "9".
     */
    private String sortno;
    private String size;
    private String icon;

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

    public String getSortno() {
        return sortno;
    }

    public void setSortno(String sortno) {
        this.sortno = sortno;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
