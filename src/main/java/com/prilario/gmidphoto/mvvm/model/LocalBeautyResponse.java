/*
 * Wraps a LocalBeautyBean with a boxed Integer code; both are null until set, so check code before
 * unboxing it and result before reading from it.
 */
package com.prilario.gmidphoto.mvvm.model;

public class LocalBeautyResponse {

    private Integer code;
    private LocalBeautyBean result;

    public Integer getCode() {
        return code;
    }

    public LocalBeautyBean getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setResult(LocalBeautyBean result) {
        this.result = result;
    }
}
