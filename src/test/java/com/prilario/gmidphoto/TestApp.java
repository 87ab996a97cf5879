package com.prilario.gmidphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.prilario.gmidphoto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.network.ApiClient;
import app.util.PrefsUtils;
import server.StubServer;

/**
 * What the tests share: the stand-in server with the app's settings pointed at it, the app's
 * preferences, and waiting for work that ends on the main thread.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the stand-in server on 127.0.0.1 and points every host and the RSA key at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        AppConfig.apiBaseUrl = server.baseUrl();
        AppConfig.feedbackBaseUrl = server.baseUrl();
        AppConfig.beautyBaseUrl = server.baseUrl();
        AppConfig.ossUploadUrl = server.baseUrl() + "/";
        AppConfig.rsaPublicKey = server.publicKeyBase64();
        ApiClient.reset();
        return server;
    }

    /** Stores the stand-in's boot config as app_config and its prices, as the splash screen does. */
    public static void storeAppConfig() throws Exception {
        String boot = new JsonParser().parse(ApiClient.getApiService().reportActive(new HashMap<>()).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").toString();
        prefs().edit().putString("app_config", boot).commit();
        PrefsUtils.putPrices(RuntimeEnvironment.getApplication(), PrefsUtils.getAppCfg(RuntimeEnvironment.getApplication()));
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** WeChat's reply to a payment, delivered to WXPayEntryActivity the way WeChat starts it. */
    public static void weChatReplies(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        if (!Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing()) {
            throw new AssertionError("the pay entry page stayed open");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
