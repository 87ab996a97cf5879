/*
 * Holds three strings, uptype, despimgurl and apkurl, each null until set and stored without
 * parsing or validation.
 */
package com.prilario.gmidphoto.mvvm.model;

public class CheckVersionResponse {

    /**
     * uptype is kept as a String, so callers compare it as text.
     */
    private String uptype;
    private String despimgurl;
    private String apkurl;

    public String getApkurl() {
        return apkurl;
    }

    public String getDespimgurl() {
        return despimgurl;
    }

    public String getUptype() {
        return uptype;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setDespimgurl(String despimgurl) {
        this.despimgurl = despimgurl;
    }

    public void setUptype(String uptype) {
        this.uptype = uptype;
    }
}
