/*
 * Pairs an error message string with the ExportParamRequest it concerns. The constructor and
 * setParam store that object by reference, so later changes to it show through getParam.
 */
package com.prilario.gmidphoto.mvvm.model;

public class LogRequest {
    private String msgErr;
    private ExportParamRequest param;

    public LogRequest(String msgErr, ExportParamRequest param) {
        this.msgErr = msgErr;
        this.param = param;
    }

    public String getMsgErr() {
        return msgErr;
    }

    public ExportParamRequest getParam() {
        return param;
    }

    public void setMsgErr(String msgErr) {
        this.msgErr = msgErr;
    }

    public void setParam(ExportParamRequest param) {
        this.param = param;
    }


}
