/*
 * Carries a single String result URL, which reads as null until setResurl stores one.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ModifyKbResponse {

    private String resurl;

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }
}
