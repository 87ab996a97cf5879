/*
 * Holds a status text and an extdata text, each with a plain getter and setter, and neither is
 * parsed or checked here.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OrderStatusResponse {

    private String status;
    private String extdata;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtdata() {
        return extdata;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }
}
