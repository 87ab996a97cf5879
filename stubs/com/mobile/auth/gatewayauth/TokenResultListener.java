package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * receives the JSON text of a TokenRet for the environment check and the login token.
 */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
