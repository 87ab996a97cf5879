/*
 * Runs the app's start screen: it checks the splash layout, keeps a per-day state and a launch
 * counter in the "sp_store_iphoto" preferences, and then either shows the first-launch agreement
 * dialog or goes on to the permission dialog or the launch. initViews creates the view model,
 * starts the OAID SDK and makes that choice. onAgreementAccepted and proceed repeat the two halves
 * of the later-start branch, for use after the agreement. prepareLaunch may upload device details
 * and in every case schedules SplashDelayTask. initData binds SplashConfigObserver and
 * SplashDeviceInfoObserver to the view model's appBootUp and deviceInfo data.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.databinding.SplashBinding;
import app.ui.dialog.AgreementAgainDialog;
import app.ui.dialog.AgreementDialog2;
import app.mvvm.listener.SplashConfigObserver;
import app.mvvm.listener.SplashDelayTask;
import app.mvvm.listener.SplashDeviceInfoObserver;
import app.mvvm.listener.SplashLaunchCallback;
import app.mvvm.listener.SplashStartCallback;
import app.viewmodel.AppBootUpObserver;
import app.viewmodel.AppViewModel;
import app.network.ApiClient;
import app.network.AppBootUpResponseParser;
import app.util.DateFormatType;
import app.util.DeviceUtils;
import app.util.NetUtils;
import app.util.OaidListener;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.TimeUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

/**
 * APP启动页
 */
public class SplashActivity extends BaseActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Assigned in both initViews and initData; for one owner ViewModelProvider keeps a single
     * instance per class, so both assignments yield the same object whichever runs first.
     */
    public AppViewModel appViewModel;

    // 启动次数
    public int launchTimes = 0;


    /**
     * Inflates the splash layout with no parent, then looks up the three required views in a fixed
     * order; missingId is moved forward before each lookup, so when one returns null it names that
     * view. Example: animation_view is found and gif_image_view is missing, so the message names
     * gif_image_view.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.splash, null, false);
        // 记录当前检查的控件ID，缺失时用于报错
        int missingId = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        if (animationView != null) {
            missingId = R.id.gif_image_view;
            GifImageView gifImageView = (GifImageView) view.findViewById(R.id.gif_image_view);
            if (gifImageView != null) {
                missingId = R.id.dynamic_island;
                ImageView imageView = (ImageView) view.findViewById(R.id.dynamic_island);
                if (imageView != null) {
                    return new SplashBinding((ConstraintLayout) view, animationView, gifImageView, imageView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chooses the start path: when first_launch is set it shows AgreementAgainDialog with a
     * SplashLaunchCallback; otherwise it reports the active state, adds one to the launch counter
     * and then shows the permission dialog or calls prepareLaunch.
     */
    @Override
    public void initViews() {
        // A later start below calls the view model before initData runs, so it is made here first.
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // 初始化OAID SDK
        OaidListener oaidListener = new OaidListener(new SplashStartCallback(this));
        System.currentTimeMillis();

        // The listener wraps a SplashStartCallback on this activity; the SDK's return code is only
        // logged.
        int code = MdidSdkHelper.InitSdk(this, true, oaidListener);
        System.currentTimeMillis();
        Log.d(OaidListener.class.getSimpleName(), "return value: " + String.valueOf(code));

        // Both reads go to the same "sp_store_iphoto" file, first through the application context,
        // then through this activity; a missing count reads as 0.
        SharedPreferences mPreferences = BaseApplication.appContext.getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE);
        launchTimes = mPreferences.getInt("app_launch_times", 0);

        SharedPreferences sp = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE);
        String lastLaunchTime = sp.getString("last_launch_time", "");
        String currentStr = TimeUtils.formatNow(DateFormatType.ONLY_DAY);
        if (!lastLaunchTime.equals(currentStr)) {
            // 不是一天的话，判断今日的启动库激活状态
            String appActive = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).getString("app_active", "");
            String userActive = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).getString("user_active", "");
            // Only a stored "0" is changed to "2"; any other value, the empty default included, is
            // kept, and the date is written afterwards whether or not the day changed.
            if ("0".equals(appActive)) {
                // app启动库激活
                PrefsUtils.putString(SplashActivity.this, "app_active", "2");
            }
            if ("0".equals(userActive)) {
                PrefsUtils.putString(SplashActivity.this, "user_active", "2");
            }
        }
        // 今日启动
        PrefsUtils.putString(SplashActivity.this, "last_launch_time", currentStr);

        // first_launch defaults to true, so a device with no stored flag takes the agreement path;
        // nothing on this path clears the flag.
        if (PrefsUtils.getBoolean(context, "first_launch", true)) {
            // 第一次启动APP
            AgreementAgainDialog myDialogFragment = new AgreementAgainDialog();
            Bundle mybundle = new Bundle();
            myDialogFragment.setArguments(mybundle);
            myDialogFragment.setOnClickAgreementListener(new SplashLaunchCallback(this));
            myDialogFragment.show(getSupportFragmentManager(), "AgreementDialogFragment");
        } else {
            // 不是第一次启动
            // 激活
            reportActiveStatus();

            // 设备启动次数添加
            launchTimes++;
            // commit writes synchronously, so the new count is stored before the dialog or launch
            // step below; launchTimes was read once above, so a stored 4 becomes 5.
            SharedPreferences.Editor editor = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).edit();
            editor.putInt("app_launch_times", launchTimes);
            editor.commit();

            // first_apply also defaults to true, so the permission dialog is shown until that flag
            // is stored as false.
            if (PrefsUtils.getBoolean(context, "first_apply", true)) {
                showPermissionDialog();
            } else {
                prepareLaunch();
            }
        }
    }

    @Override
    public void initData() {
        // 初始化ViewModel
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // 观察ViewModel中的数据变化
        appViewModel.appBootUp.observe(this, new SplashConfigObserver(this));
        appViewModel.deviceInfo.observe(this, new SplashDeviceInfoObserver(this));
    }

    @Override
    public void initListeners() {

    }

    /**
     * Uploads device details only when no did is cached but a bimei is; in every case it then
     * posts SplashDelayTask to run 3000 ms later on the looper of the calling thread.
     */
    public final void prepareLaunch() {
        // device info
        DeviceUtils.saveDeviceIds(this);
        // 读取本地缓存的did和bimei
        String localDid = PrefsUtils.getString(context, "did", "");
        String localBimei = PrefsUtils.getString(context, "bimei", "");
        if (TextUtils.isEmpty(localDid) && !TextUtils.isEmpty(localBimei)) {
            // 上传设备信息
            String macStr = DeviceUtils.getWlanMacAddress();
            String network = NetUtils.getNetworkType(context);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String appVersion = String.valueOf(DeviceUtils.getVersionCode(context));
            String oaidStr = PrefsUtils.getString(BaseApplication.appContext, "oaid", "");
            String artid = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String ipv6Str = DeviceUtils.getIpv6Address();
            appViewModel.uploadDeviceInfo(this, "1", macStr, network, brand, model, appVersion, "", oaidStr, artid, ipv6Str);
        }

        new Handler().postDelayed(new SplashDelayTask(this), 3000);
    }

    // api for active status
    public final void reportActiveStatus() {
        // Sends the stored app_active value, "1" if none, to reportActive. The response is parsed
        // on an io thread, delivered on the main thread and bound to this activity's lifecycle
        // through RxLifecycleUtils. AppBootUpObserver is given the view model for both of its
        // arguments.
        AppViewModel viewModel = appViewModel;
        HashMap<String, Object> map = new HashMap<>();
        map.put("active", PrefsUtils.getString(BaseApplication.appContext, "app_active", "1"));
        ApiClient.getApiService().reportActive(map).map(AppBootUpResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new AppBootUpObserver(viewModel, viewModel));
    }

    /**
     * Shows AgreementDialog2 with an empty argument bundle; its AgreementListener holds this
     * activity, and its tag differs from the first-launch dialog's.
     */
    public final void showPermissionDialog() {
        AgreementDialog2 myDialogFragment = new AgreementDialog2();
        Bundle mybundle = new Bundle();
        myDialogFragment.setArguments(mybundle);

        myDialogFragment.setOnClickAgreementListener(new AgreementListener(this));
        myDialogFragment.show(getSupportFragmentManager(), "PermissionDialogFragment");
    }

    /**
     * 同意协议: the first launch is recorded as a start of the app, as every later start is.
     */
    public final void onAgreementAccepted() {
        // Mirrors the report and counter steps of a later start in initViews, leaving the
        // dialog-or-launch choice to proceed; on a fresh install launchTimes is still the 0 read
        // there, so the stored count becomes 1.
        reportActiveStatus();
        launchTimes++;
        SharedPreferences.Editor editor = getSharedPreferences("sp_store_iphoto", Activity.MODE_PRIVATE).edit();
        editor.putInt("app_launch_times", launchTimes);
        editor.commit();
    }

    /**
     * Goes on as a later start does: the permission dialog while first_apply is true, else the
     * launch towards the main screen.
     */
    public final void proceed() {
        if (PrefsUtils.getBoolean(context, "first_apply", true)) {
            showPermissionDialog();
        } else {
            prepareLaunch();
        }
    }

    /**
     * The agreement was declined twice: the app does not start.
     */
    public final void handleDecline() {
        removeFromStack();
    }

    /**
     * AgreementDialog2's listener: its buttons act on this splash screen.
     */
    public static class AgreementListener implements AgreementDialog2.OnAgreementListener {
        /**
         * A strong reference, kept for as long as the dialog holds this listener.
         */
        public final SplashActivity owner;

        public AgreementListener(SplashActivity owner) {
            this.owner = owner;
        }
    }
}
