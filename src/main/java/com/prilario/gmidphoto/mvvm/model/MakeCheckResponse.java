/*
 * Wraps a make-check reply: an Integer code, the MakeCheckBean result and a list of
 * NotCheckResultBean entries, each with a plain getter and setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class MakeCheckResponse {

    private Integer code;
    private MakeCheckBean result;
    /**
     * Null until set, so code iterating it must check for null first.
     */
    private List<NotCheckResultBean> not_check_result;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public MakeCheckBean getResult() {
        return result;
    }

    public void setResult(MakeCheckBean result) {
        this.result = result;
    }

    public List<NotCheckResultBean> getNot_check_result() {
        return not_check_result;
    }

    public void setNot_check_result(List<NotCheckResultBean> not_check_result) {
        this.not_check_result = not_check_result;
    }

}
