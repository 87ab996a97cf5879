/*
 * Holds one area as a pair of strings, a name and a code, with plain getters and setters; both
 * start null.
 */
package com.prilario.gmidphoto.mvvm.model;

public class AreaResponse {

    private String areaname;
    private String areacode;

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }
}
