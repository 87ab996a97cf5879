package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * receives the result of accelerateLoginPage (pre-fetching the login page).
 */
public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
