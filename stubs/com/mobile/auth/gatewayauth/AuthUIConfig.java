package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * the look of the SDK's login page. Only the privacy check box state is kept.
 */
public class AuthUIConfig {

    public final boolean privacyState;

    AuthUIConfig(Builder builder) {
        this.privacyState = builder.privacyState;
    }

    public static class Builder {
        boolean privacyState;

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
