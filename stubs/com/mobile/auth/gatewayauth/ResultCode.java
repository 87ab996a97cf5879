package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * the result codes the stand-in reports.
 */
public class ResultCode {

    /** The carrier network needed for one-key login is not available. */
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";

    public static final String MSG_UNAVAILABLE = "本机号码一键登录不可用";
}
