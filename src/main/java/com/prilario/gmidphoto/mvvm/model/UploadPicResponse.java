/*
 * Wraps an Integer code and an UploadPicBean result with plain getters and setters, and either is
 * null until set.
 */
package com.prilario.gmidphoto.mvvm.model;

public class UploadPicResponse {

    private Integer code;
    private UploadPicBean result;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public UploadPicBean getResult() {
        return result;
    }

    public void setResult(UploadPicBean result) {
        this.result = result;
    }
}
