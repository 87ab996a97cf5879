/*
 * Generic wrapper pairing three string fields, rc, rd and rid, with a payload model of type T. It
 * only stores and returns them, and model is null until something sets it.
 */
package com.prilario.gmidphoto.mvvm.model;

/**
 * 请求BaseResponse
 */

public class BaseResponse<T> {

    private String rc;
    private String rd;
    private String rid;
    private T model;

    public String getRc() {
        return rc;
    }

    public String getRd() {
        return rd;
    }

    public String getRid() {
        return rid;
    }

    public T getModel() {
        return model;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setModel(T model) {
        this.model = model;
    }

}
