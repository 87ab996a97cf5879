package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served.
 * One-key login needs the carrier's gateway, which this host does not have: the environment
 * check, the pre-fetch and every token request report failure to their listeners, so the app
 * falls back to its own SMS login. No token is ever produced.
 */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private String authSDKInfo;

    private PhoneNumberAuthHelper() {
    }

    /** One helper for the process; each call sets the listener that receives the results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** Reports to the auth listener that one-key login is unavailable. */
    public void checkEnvAvailable(int type) {
        fail(authListener);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", unavailable());
        }
    }

    public void getLoginToken(Context context, int timeout) {
        fail(authListener);
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private static void fail(TokenResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed(unavailable());
        }
    }

    private static String unavailable() {
        return new TokenRet(ResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL, ResultCode.MSG_UNAVAILABLE).toJsonString();
    }
}
