package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * the SDK's log switch.
 */
public class PnsReporter {

    public boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
