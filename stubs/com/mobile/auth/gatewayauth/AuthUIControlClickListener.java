package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth), which is not served:
 * clicks on the SDK's own login page. The stand-in shows no such page, so it is never called.
 */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
