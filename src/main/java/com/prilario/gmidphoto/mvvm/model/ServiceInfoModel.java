/*
 * Holds three text values, kfurl, msg and qyid, with plain getters and setters and no checks, so
 * any of them can be null.
 */
package com.prilario.gmidphoto.mvvm.model;

public class ServiceInfoModel {

    private String kfurl;
    private String msg;
    private String qyid;

    public String getKfurl() {
        return kfurl;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }
}
