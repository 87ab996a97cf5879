/*
 * Runs a login screen with three routes: SMS-code login by phone number, one-tap carrier login
 * through PhoneNumberAuthHelper, and WeChat authorization. The activity overrides the hooks
 * createBinding, initViews, initData and initListeners to check and inflate the form, read intent
 * extras, attach click and text handlers, and observe a MainViewModel's LiveData. Each network
 * call is an Rx chain subscribed on the io scheduler, observed on the main thread and bound to
 * this activity's lifecycle, and it ends in a callback object built with the view model. The
 * one-tap helper is set up again on every onResume and detached in onDestroy, where any captcha
 * countdown is also cancelled.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.databinding.ConstraintFormBinding;
import app.mvvm.listener.LoginTokenRunnable;
import app.mvvm.listener.LoginFailRunnable;
import app.mvvm.listener.LoginMessageRunnable;
import app.mvvm.listener.LoginPairRunnable;
import app.mvvm.listener.LoginObserver;
import app.mvvm.listener.LoginImageObserver;
import app.mvvm.listener.LoginSmsCodeObserver;
import app.mvvm.listener.LoginErrorObserver;
import app.mvvm.listener.LoginLoadingObserver;
import app.mvvm.listener.AuthClickListener;
import app.viewmodel.MainViewModel;
import app.viewmodel.FileDownloadCallback;
import app.viewmodel.ResultCallback;
import app.viewmodel.LoginCallback;
import app.network.ApiClient;
import app.network.LoginResponseConverter;
import app.network.RawResponseConverterB;
import app.util.CountDownButton;
import app.util.NetUtils;
import app.util.ToastUtils;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.WechatUtils;
import app.config.AppConfig;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.prilario.gmidphoto.base.BaseActivity;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initListeners; onClick and requestImageCaptcha hand it to their callbacks, so it
     * has to be set before the first click.
     */
    public MainViewModel loginViewModel;

    /**
     * Replaced by a fresh TokenListener on each initAuthSdk call.
     */
    public TokenResultListener tokenListener;
    /**
     * Read in onClick to choose between asking the helper for a token and re-running initAuthSdk;
     * this class only gives it its false default.
     */
    public boolean sdkInitialized = false;
    /**
     * Comes from getInstance in initAuthSdk, so it stays null until the first onResume; onDestroy
     * checks for that.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Cancelled in onDestroy when non-null, so a running countdown stops with the activity.
     */
    public CountDownButton captchaTimer;
    public int countDownState;
    /**
     * Path of the latest captcha image; each request uses a new millisecond-stamped name, so an
     * earlier file is not written over.
     */
    public String captchaImagePath;
    /**
     * When non-zero while imageCodeRequired is false, the send-SMS click fetches an image captcha
     * instead of sending a code.
     */
    public int failCount = 0;
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Taken from the key_data bundle; stays null when the intent carries no bundle.
     */
    public String targetClassName;
    public Bundle extras;
    /**
     * When true, the send-SMS click refuses to send with an empty image code.
     */
    public boolean imageCodeRequired = false;

    /**
     * Trimmed text of editThird, rewritten by each click case that reads it.
     */
    public String phone;


    public String smsCode;
    public String pendingToken;
    /**
     * Sent as imgcode even when empty, which happens whenever no captcha was required.
     */
    public String imageCode;


    /**
     * Builds the binding by hand: every view is looked up once, and the first missing one aborts
     * with a NullPointerException.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and no attach, and the root is later cast to ConstraintLayout,
        // so the layout's root must be that type.
        View root = getLayoutInflater().inflate(R.layout.constraint_form, null, false);
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Every required view must exist; otherwise report the missing id
        missingView:
        {
            id = R.id.check_box;
            CheckBox checkBox = (CheckBox) root.findViewById(id);
            if (checkBox == null) {
                break missingView;
            }
            id = R.id.edit_first;
            EditText editText1 = (EditText) root.findViewById(id);
            if (editText1 == null) {
                break missingView;
            }
            id = R.id.edit_second;
            EditText editText2 = (EditText) root.findViewById(id);
            if (editText2 == null) {
                break missingView;
            }
            id = R.id.edit_third;
            EditText editText3 = (EditText) root.findViewById(id);
            if (editText3 == null) {
                break missingView;
            }
            id = R.id.group;
            Group group1 = (Group) root.findViewById(id);
            if (group1 == null) {
                break missingView;
            }
            id = R.id.group_second;
            Group group2 = (Group) root.findViewById(id);
            if (group2 == null) {
                break missingView;
            }
            id = R.id.image_first;
            ImageView imageView1 = (ImageView) root.findViewById(id);
            if (imageView1 == null) {
                break missingView;
            }
            id = R.id.image_first_080156;
            ImageView imageView2 = (ImageView) root.findViewById(id);
            if (imageView2 == null) {
                break missingView;
            }
            id = R.id.image_second_080167;
            ImageView imageView3 = (ImageView) root.findViewById(id);
            if (imageView3 == null) {
                break missingView;
            }
            id = R.id.row_first;
            LinearLayout layout1 = (LinearLayout) root.findViewById(id);
            if (layout1 == null) {
                break missingView;
            }
            id = R.id.row_second;
            LinearLayout layout2 = (LinearLayout) root.findViewById(id);
            if (layout2 == null) {
                break missingView;
            }
            id = R.id.layout_first_0801ac;
            LinearLayout layout3 = (LinearLayout) root.findViewById(id);
            if (layout3 == null) {
                break missingView;
            }
            id = R.id.text_first_0802e6;
            TextView textView1 = (TextView) root.findViewById(id);
            if (textView1 == null) {
                break missingView;
            }
            id = R.id.text_second_0802ee;
            TextView textView2 = (TextView) root.findViewById(id);
            if (textView2 == null) {
                break missingView;
            }
            id = R.id.label_0802f9;
            TextView textView3 = (TextView) root.findViewById(id);
            if (textView3 == null) {
                break missingView;
            }
            id = R.id.text_third_08031d;
            TextView textView4 = (TextView) root.findViewById(id);
            if (textView4 == null) {
                break missingView;
            }
            id = R.id.text_fourth;
            TextView textView5 = (TextView) root.findViewById(id);
            if (textView5 == null) {
                break missingView;
            }
            id = R.id.text_fifth_080341;
            TextView textView6 = (TextView) root.findViewById(id);
            if (textView6 == null) {
                break missingView;
            }
            id = R.id.line_first;
            View view1 = root.findViewById(id);
            if (view1 == null) {
                break missingView;
            }
            id = R.id.line_second;
            View view2 = root.findViewById(id);
            if (view2 == null) {
                break missingView;
            }
            id = R.id.line_third;
            View view3 = root.findViewById(id);
            if (view3 == null) {
                break missingView;
            }
            // Arguments go in the binding constructor's order, which follows the lookup order
            // above; reordering the lookups means reordering these.
            return new ConstraintFormBinding((ConstraintLayout) root, checkBox,
                    editText1, editText2, editText3, group1, group2,
                    imageView1, imageView2, imageView3, layout1, layout2,
                    layout3, textView1, textView2, textView3, textView4,
                    textView5, textView6, view1, view2, view3);
        }
        // getResourceName gives the full package:type/entry form, which makes the message name the
        // exact layout id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the key_data bundle and, from it, the class name under key_class_name.
     */
    @Override
    public void initViews() {
        extras = getIntent().getBundleExtra("key_data");
        if (extras != null) {
            targetClassName = extras.getString("key_class_name");
        }
        getIntent().getBooleanExtra("isBind", false);
    }

    /**
     * Attaches a watcher to editThird and routes clicks on the form's views to onClick.
     */
    @Override
    public void initData() {
        ((ConstraintFormBinding) binding).editThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The binding's imageFirst is shown only while the field holds text: typing "1"
                // gives length 1 and VISIBLE, deleting back to empty gives GONE.
                if (s.length() > 0) {
                    ((ConstraintFormBinding) binding).imageFirst.setVisibility(View.VISIBLE);
                } else {
                    ((ConstraintFormBinding) binding).imageFirst.setVisibility(View.GONE);

                }
            }
        });
        ((ConstraintFormBinding) binding).imageFirst.setOnClickListener(this);
        ((ConstraintFormBinding) binding).imageSecond.setOnClickListener(this);
        ((ConstraintFormBinding) binding).textFirst.setOnClickListener(this);
        ((ConstraintFormBinding) binding).textFourth.setOnClickListener(this);
        ((ConstraintFormBinding) binding).textSecond.setOnClickListener(this);
        ((ConstraintFormBinding) binding).layoutFirst.setOnClickListener(this);
        ((ConstraintFormBinding) binding).textFifth.setOnClickListener(this);
        ((ConstraintFormBinding) binding).textThird.setOnClickListener(this);

    }

    /**
     * Creates the activity-scoped view model and observes its five LiveData streams.
     */
    @Override
    public void initListeners() {
        // NewInstanceFactory builds MainViewModel with its no-arg constructor; passing this scopes
        // the instance to the activity, so it survives configuration changes.
        loginViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);
        // Observing with this as owner delivers values only while the activity is at least started
        // and drops the observer when it is destroyed.
        loginViewModel.loginData.observe(this, new LoginObserver(this));
        loginViewModel.downloadSuccess.observe(this, new LoginImageObserver(this));
        loginViewModel.actionSuccess.observe(this, new LoginSmsCodeObserver(this));
        loginViewModel.errorLiveData.observe(this, new LoginErrorObserver(this));
        loginViewModel.loadingLiveData.observe(this, new LoginLoadingObserver(this));
    }

    /**
     * Runs on every onResume, and again when a one-tap attempt finds sdkInitialized false. Each
     * call builds a new listener and sets it on the helper again.
     */
    private void initAuthSdk() {
        // The same new listener goes both to getInstance and to setAuthListener below.
        tokenListener = new TokenListener(this);
        //获取PhoneNumberAuthHelper的单例对象
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        //打开调试开关，会打印详细日志
        authHelper.getReporter().setLoggerEnable(true);
        //传入申请APPID申请到的密钥
        authHelper.setAuthSDKInfo(AppConfig.encodedData);
        //检查当前网络环境是否可以使用认证service
        authHelper.checkEnvAvailable(2);
        //将listanter设置给PhoneNumberAuthHelper
        authHelper.setAuthListener(tokenListener);
        //设置自定义授权界面
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder().setPrivacyState(false).create());
        // The pre-fetch waits at most 5 * 1000 = 5000 ms; both outcomes are moved to the main
        // thread through runnables.
        authHelper.setUIClickListener(AuthClickListener.INSTANCE);
        authHelper.accelerateLoginPage(5 * 1000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Hands the success string to LoginMessageRunnable on the main thread.
                runOnUiThread(new LoginMessageRunnable(s) );
            }

            @Override
            public void onTokenFailed(String vendor, String s) {
                // Hands the vendor and message strings together to LoginPairRunnable on the main
                // thread.
                runOnUiThread(new LoginPairRunnable(vendor, s));
            }
        });
    }


    /**
     * Asks the server for an image captcha keyed by the phone number and saves it to a new cache
     * file.
     */
    private void requestImageCaptcha(String phone) {
        // Gives the cache dir, then /TTSImgCode, then the current time in milliseconds, then .png.
        String path = getCacheDir() + "/TTSImgCode" + System.currentTimeMillis() + ".png";
        captchaImagePath = path;
        HashMap map = new HashMap();
        // The phone number is the only request parameter, so a valid number is needed before
        // calling.
        map.put("key", phone);
        ((ObservableSubscribeProxy) ApiClient.getApiService().getImageCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)))
                .subscribe(new FileDownloadCallback(loginViewModel, loginViewModel, path));
    }



    @Override
    public void onClick(View v) {
        // Cases compare the ids looked up in createBinding. For example, layout_first_0801ac is
        // the third LinearLayout there.
        switch (v.getId()) {
            // WeChat login: the agreement box must be ticked before anything is sent.
            case R.id.layout_first_0801ac:
                if (!((ConstraintFormBinding) binding).checkBox.isChecked()) {
                    ToastUtils.showErrorToast(this, "请阅读并同意用户协议和隐私政策");
                    return;
                }
                if (!TextUtils.isEmpty(targetClassName)) {
                }
                // The flag is written before WechatUtils.sendAuthRequest runs, so it is already set when that call
                // starts.
                PrefsUtils.putString(context, "login_or_bind_wx", "login");
                // Starts WeChat authorization with the app id from AppConfig; the reply does not
                // come back through onClick.
                WechatUtils.sendAuthRequest(context, AppConfig.wechatAppId);
                break;
            // Send SMS code: reads the phone and image-code fields, then runs the checks in order
            // before any request.
            case R.id.text_first_0802e6:
                phone = ((ConstraintFormBinding) binding).editThird.getText().toString().trim();
                imageCode = ((ConstraintFormBinding) binding).editFirst.getText().toString().trim();

                // An empty phone fails first, then one NetUtils.isPhoneNumber rejects; each shows
                // a toast and stops.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showErrorToast(this, "请输入手机号");
                    return;
                } else if (!NetUtils.isPhoneNumber(phone)) {
                    ToastUtils.showErrorToast(this, "请输入有效的号码");
                    return;
                }
                if (this.imageCodeRequired && TextUtils.isEmpty(phone)) {
                    ToastUtils.showErrorToast(this, "请输入图形验证码");
                    return;
                }

                // Example: failCount 1 and imageCodeRequired false fetch a captcha and return
                // without sending SMS; with failCount 0 the code goes on to send.
                if (this.failCount != 0 && !this.imageCodeRequired) {
                    requestImageCaptcha(phone);
                    return;
                }
                // Once a captcha is required, an empty image-code field stops the send.
                if (this.imageCodeRequired) {
                    if (TextUtils.isEmpty(imageCode)) {
                        ToastUtils.showErrorToast(this, "请填写图片验证码");
                        return;
                    }
                }
                HashMap smsParams = new HashMap();
                // The three values are sent as string form parameters; imgcode may be empty.
                smsParams.put("opsrc", "1");
                smsParams.put("phone", phone);
                smsParams.put("imgcode", imageCode);
                ((ObservableSubscribeProxy) ApiClient.getApiService().sendSmsCode(smsParams).map(RawResponseConverterB.INSTANCE)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)))
                        .subscribe(new ResultCallback(loginViewModel, loginViewModel));
                // The reply passes through RawResponseConverterB before ResultCallback receives
                // it.
                break;
            // One-tap login: the agreement box is checked before the SDK state.
            case R.id.text_second_0802ee:
                if (!((ConstraintFormBinding) binding).checkBox.isChecked()) {
                    ToastUtils.showErrorToast(this, "请阅读并同意用户协议和隐私政策");
                    return;
                }
                // One-tap login needs sdkInitialized. Otherwise the user gets a toast and the SDK
                // is set up again, so a later click can try once more. The token request times out
                // after 5 * 1000 = 5000 ms.
                if (sdkInitialized) {
                    authHelper.getLoginToken(context, 5 * 1000);
                } else {
                    ToastUtils.showErrorToast(this, "本机登录不支持wifi网络，请切换手机网络");
                    initAuthSdk();
                }
                break;
            // Opens the privacy policy page, with title and URL from string resources.
            case R.id.text_third_08031d:
                String title = getResources().getString(R.string.privacy_policy);
                String url = getResources().getString(R.string.privacy_policy_url);
                WebViewActivity.start(context, url, title);
                break;
            // Opens the user agreement page the same way.
            case R.id.text_fifth_080341:
                String title1 = getResources().getString(R.string.user_agreement);
                String url1 = getResources().getString(R.string.user_agreement_url);
                WebViewActivity.start(context, url1, title1);
                break;

            // Clears the phone field and hides imageFirst; setText("") also fires the watcher,
            // which hides it as well.
            case R.id.image_first_080156:
                ((ConstraintFormBinding) binding).editThird.setText("");
                ((ConstraintFormBinding) binding).imageFirst.setVisibility(View.GONE);
                break;
            // Refreshes the captcha; the phone must pass the same checks first because it is the
            // captcha key.
            case R.id.image_second_080167:
                phone= ((ConstraintFormBinding) binding).editThird.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showErrorToast(this, "请输入手机号");
                    return;
                } else if (!NetUtils.isPhoneNumber(phone)) {
                    ToastUtils.showErrorToast(this, "请输入有效的号码");
                    return;
                }
                requestImageCaptcha(phone);
                break;
            // SMS login: checks phone, then code, then the agreement box, and only then shows
            // loading.
            case R.id.text_fourth:
                phone = ((ConstraintFormBinding) binding).editThird.getText().toString().trim();
                smsCode = ((ConstraintFormBinding) binding).editSecond.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showErrorToast(this, "请输入手机号");
                    return;
                } else if (!NetUtils.isPhoneNumber(phone)) {
                    ToastUtils.showErrorToast(this, "请输入有效的号码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showErrorToast(this, "请输入验证码");
                    return;
                }
                if (!((ConstraintFormBinding) binding).checkBox.isChecked()) {
                    ToastUtils.showErrorToast(this, "请阅读并同意用户协议和隐私政策");
                    return;
                }
                // Loading is shown before the request starts, so ending it is left to what handles
                // the result.
                showLoading(true);
                HashMap loginParams = new HashMap();
                // isbind is "0" for a plain login; the reply goes through LoginResponseConverter
                // before LoginCallback.
                loginParams.put("isbind", "0");
                loginParams.put("phone", phone);
                loginParams.put("smscode", smsCode);
                ((ObservableSubscribeProxy) ApiClient.getApiService().loginBySms(loginParams).map(LoginResponseConverter.INSTANCE)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)))
                        .subscribe(new LoginCallback(loginViewModel, loginViewModel));
                break;


        }
    }


    /**
     * Releases what the activity holds before the base class tears down.
     */
    @Override
    public void onDestroy() {
        CountDownTimer timer = captchaTimer;
        if (timer != null) {
            timer.cancel();
        }
        if (authHelper != null) {
            // Clearing the listener keeps the helper from calling a TokenListener that points at a
            // destroyed activity.
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
    }

    /**
     * Re-runs the SDK setup every time the activity comes to the foreground, after the base
     * onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initAuthSdk();
    }

    /**
     * One-key login SDK results, handed to LoginFailRunnable / LoginTokenRunnable.
     */
    public static class TokenListener implements TokenResultListener {
        /**
         * Strong reference to the activity; it is cleared from the helper in onDestroy.
         */
        public final LoginActivity loginActivity;

        public TokenListener(LoginActivity loginActivity) {
            this.loginActivity = loginActivity;
        }

        @Override
        public void onTokenFailed(String s) {
            // Posts the failure string, with this listener, to the main thread through
            // LoginFailRunnable.
            loginActivity.runOnUiThread(new LoginFailRunnable(this, s));
        }

        @Override
        public void onTokenSuccess(String s) {
            // Posts the token string, with this listener, to the main thread through
            // LoginTokenRunnable.
            loginActivity.runOnUiThread(new LoginTokenRunnable(this, s));
        }
    }
}
