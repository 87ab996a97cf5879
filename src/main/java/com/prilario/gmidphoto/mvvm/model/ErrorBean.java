package com.prilario.gmidphoto.mvvm.model;

/**
 * An error a view model posts to its screen: the server's rc (or a local code such as "999") and
 * the message to show.
 */
public class ErrorBean {
    private final String errorCode;
    private final String errorMsg;

    public ErrorBean(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
