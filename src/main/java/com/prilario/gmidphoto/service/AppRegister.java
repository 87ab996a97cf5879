/*
 * On each broadcast it receives, creates a WeChat API client for the configured app id and
 * registers that id with WeChat; nothing is kept between broadcasts.
 */
package com.prilario.gmidphoto.service;

import app.config.AppConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId, true);
        wxapi.registerApp(AppConfig.wechatAppId);
    }
}
