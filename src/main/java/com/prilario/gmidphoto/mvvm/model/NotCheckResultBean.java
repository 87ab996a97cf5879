/*
 * Holds one NotCheckResultBean entry: a check_param name, an Integer check_value and a
 * param_message text, each with a plain getter and setter.
 */
package com.prilario.gmidphoto.mvvm.model;

public class NotCheckResultBean {

    private String check_param;
    /**
     * Boxed, so an unset value reads null rather than 0.
     */
    private Integer check_value;
    private String param_message;

    public String getCheck_param() {
        return check_param;
    }

    public void setCheck_param(String check_param) {
        this.check_param = check_param;
    }

    public Integer getCheck_value() {
        return check_value;
    }

    public void setCheck_value(Integer check_value) {
        this.check_value = check_value;
    }

    public String getParam_message() {
        return param_message;
    }

    public void setParam_message(String param_message) {
        this.param_message = param_message;
    }

}
