package com.prilario.gmidphoto.mvvm.model;

/**
 * Bare reply of the beauty-version GET, not wrapped in BaseResponse: code 200 means success.
 */
public class BeautyVersionResponse {

    private int code;
    private int beauty_version;
    private String error;

    public int getCode() {
        return code;
    }

    public int getBeauty_version() {
        return beauty_version;
    }

    public String getError() {
        return error;
    }
}
