/*
 * Process-wide setup run in onCreate. It stores the application context statically, measures the
 * status bar height, and writes a default channel and a six-digit version code to prefs. Channel
 * data from ChannelReader and JSON read from the installed APK file can overwrite those prefs; for
 * "channel" the last non-empty write wins, first hume_channel_id and then the APK's "channel". The
 * result is reported to Umeng as an "app_info" event. OSS and the WeChat API are set up next, and
 * Umeng last, so it sees the final channel. Static fields also hold print-screen state and let
 * every stacked activity be closed at once.
 */
package com.prilario.gmidphoto.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.prilario.gmidphoto.mvvm.model.PrintLifeBean;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import app.base.OssSignerCredentialProvider;
import app.config.AppConfig;
import app.util.ChannelReader;
import app.util.CommonUtils;
import app.util.PrefsUtils;
import app.util.StatusBarUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.prilario.gmidphoto.R;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动时初始化渠道信息、友盟统计、OSS 及微信 SDK。
 */
public class BaseApplication extends MultiDexApplication {

    public final static String TAG = BaseApplication.class.getSimpleName();

    /**
     * Assigned in onCreate to the running application.
     */
    public static BaseApplication instance = null;

    /**
     * Once onCreate has run, this returns the application object assigned there.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    /**
     * Both are set in onCreate to the same application context.
     */
    public static Context appContext;
    public static Context context;
    /** The polaroid frame of the chosen life-print size; PrintPreviewActivity draws it over each photo. */
    public static Bitmap frameBitmap;

    /** The laid-out photo the adjust screens work on. */
    public PrintLifeBean printLifeBean;

    /** Closes every open screen (a pay screen leaving for the order list). */
    public void finishAllActivity() {
        // The stack exists only after some BaseActivity has been created, so it may still be null
        // here.
        if (app.manager.ActivityStackManager.activityStack != null) {
            // Loops over a copy, so a change to the stack during the loop cannot throw
            // ConcurrentModificationException.
            for (android.app.Activity activity : new java.util.ArrayList<>(app.manager.ActivityStackManager.activityStack)) {
                activity.finish();
            }
            // finish does not take entries off the stack, so it is emptied here.
            app.manager.ActivityStackManager.activityStack.clear();
        }
    }

    /**
     * Ends the session only by closing every open screen; nothing else is reset.
     */
    public void clearSession() {
        finishAllActivity();
    }

    /** Forgets the frame and photo of an earlier life print. */
    public void resetPrintData() {
        frameBitmap = null;
        printLifeBean = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run later in startup can reach the application through
        // instance.
        instance = this;
        //上下文
        Context context = BaseApplication.this.getApplicationContext();
        appContext = context;
        BaseApplication.context = context;
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //状态栏高度
            StatusBarUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            StatusBarUtils.statusBarHeight = 0;
        }
        // Default channel; the steps below may overwrite it.
        PrefsUtils.putString(appContext, "channel", "117410");
        String version = "2.0.1";
        try {
            // "2.0.1" splits into 2, 0 and 1, and "%02d%02d%02d" turns them into "020001". With
            // fewer than three parts or a non-number part the code throws, is caught, and
            // app_version stays unwritten.
            String[] versions = version.split("\\.");
            int versions_0 = Integer.parseInt(versions[0]);
            int versions_1 = Integer.parseInt(versions[1]);
            int versions_2 = Integer.parseInt(versions[2]);
            String versoin_final = String.format("%02d%02d%02d", versions_0, versions_1, versions_2);
            PrefsUtils.putString(appContext, "app_version", versoin_final);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // 读取 APK 中写入的渠道信息（只初始化一次）
        if (!ChannelReader.initialized) {
            ChannelReader.init(context);
            ChannelReader.initialized = true;
        }
        if (!ChannelReader.initialized) {
            ChannelReader.init(context);
            ChannelReader.initialized = true;
        }
        String channelJson;
        // Prefers the first entry, then the second; this needs channels to hold at least two
        // elements.
        if (!TextUtils.isEmpty(ChannelReader.channels[0])) {
            channelJson = ChannelReader.channels[0];
        } else if (!TextUtils.isEmpty(ChannelReader.channels[1])) {
            channelJson = ChannelReader.channels[1];
        } else {
            channelJson = "";
        }
        HashMap channelInfo = null;
        // Each value is read with getString, which turns numbers into text; malformed JSON is
        // printed and leaves channelInfo null.
        if (!TextUtils.isEmpty(channelJson)) {
            try {
                JSONObject channelObject = new JSONObject(channelJson);
                Iterator keys = channelObject.keys();
                HashMap parsed = new HashMap();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    String value = channelObject.getString(key);
                    parsed.put(key, value);
                }
                channelInfo = parsed;

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String humeChannelId = "";
        // A missing key gives null, which TextUtils.isEmpty treats as empty, so the channel pref
        // stays as it was.
        if (channelInfo != null && channelInfo.size() > 0) {
            humeChannelId = (String) channelInfo.get("hume_channel_id");
        }
        if (!TextUtils.isEmpty(humeChannelId)) {
            PrefsUtils.putString(appContext, "channel", humeChannelId);
        }
        try {
            HashMap apkInfo = null;
            // The installed APK file is handed to ChannelReader.getRaw, and a non-null result is parsed as JSON.
            // Any Throwable in this block is only printed, so startup carries on.
            ApplicationInfo applicationInfo = getApplicationInfo();
            if (applicationInfo != null) {
                String sourceDir = applicationInfo.sourceDir;
                File file = new File(sourceDir);
                try {
                    String jsonString = ChannelReader.getRaw(file);
                    if (jsonString != null) {
                        JSONObject json = new JSONObject(jsonString);
                        Iterator keys = json.keys();
                        HashMap parsed = new HashMap();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            String value = json.getString(key);
                            parsed.put(key, value);
                        }
                        apkInfo = parsed;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // optString returns "" for absent keys, so only values that are present and
                // non-empty replace the prefs.
                if (apkInfo != null) {
                    JSONObject info = new JSONObject(apkInfo);
                    String channel = info.optString("channel");
                    String py_pid = info.optString("py_pid");
                    String py_ver = info.optString("py_ver");

                    if (!TextUtils.isEmpty(py_pid)) {
                        PrefsUtils.putString(appContext, "py_pid", py_pid);
                    }
                    if (!TextUtils.isEmpty(channel)) {
                        PrefsUtils.putString(appContext, "channel", channel);
                    }
                    if (!TextUtils.isEmpty(py_ver)) {
                        // A py_ver from the APK replaces the six-digit code computed above.
                        PrefsUtils.putString(appContext, "app_version", py_ver);
                    }
                }
                // Reads back the final channel after all overrides; the event is sent even when
                // apkInfo is null, with "info" then null.
                String currentChannel = PrefsUtils.getChannel(appContext);
                HashMap<String, Object> currentApkData = new HashMap<>();
                currentApkData.put("info", apkInfo);
                currentApkData.put("channel", currentChannel);
                MobclickAgent.onEventObject(appContext, "app_info", currentApkData);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // OSS client settings: 30-second connection and socket timeouts, at most five concurrent
        // requests and two retries after a failure.
        OssSignerCredentialProvider credentialProvider = new OssSignerCredentialProvider(this);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();

        new OSSClient(this, AppConfig.baseUrl, credentialProvider, conf);
        //微信开放平台Sdk里面提供了WXAPIFactory工厂，通过该工厂来获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true);
        // 将该app注册到微信
        api.registerApp(AppConfig.wechatAppId);
        // Runs last, so Umeng gets the channel after every override above.
        initUmeng();
    }

    /**
     * first_apply in "sp_store_iphoto" defaults to true. While it is true, Umeng is only
     * pre-initialised; once it is false, full init runs with automatic page collection and process
     * events on and logging off. The channel is prefixed with "zjz", so channel "abc" becomes
     * "zjzabc".
     */
    public void initUmeng() {
        String um_channel = PrefsUtils.getChannel(appContext);
        String um_appid = getResources().getString(R.string.umeng_appkey);
        SharedPreferences prefs = getSharedPreferences("sp_store_iphoto", MODE_PRIVATE);
        boolean first_apply = prefs.getBoolean("first_apply", true);
        if (!first_apply) {
            UMConfigure.init(
                    appContext,
                    um_appid,
                    CommonUtils.concat("zjz", um_channel),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
            );
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(false);
        } else {
            UMConfigure.preInit(appContext, um_appid, "zjz" + um_channel);
        }
    }

}
