/*
 * Shows the cached user profile for editing: the nickname in an input field, phone and WeChat
 * binding states in two labels, and a third label that opens a confirmation dialog. initViews
 * fills everything from PrefsUtils.getUserInfo and runs again from onResume, so the screen
 * reflects the cache whenever it returns to the front. The toolbar action in onTitleAction checks
 * the nickname and sends updateUserInfo. initData attaches observers for the view model's success,
 * error and loading data. onClick sends the labels to WeChat authorisation, to LoginActivity in
 * bind mode or to the dialog.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.config.AppConfig;
import app.databinding.LoginFormBinding;
import app.ui.dialog.ConfirmDialog;
import app.mvvm.listener.UserInfoDialogListener;
import app.mvvm.listener.UserInfoErrorObserver;
import app.mvvm.listener.UserInfoLoadingObserver;
import app.mvvm.listener.UserInfoUpdateObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.NicknameUpdateObserver;
import app.network.ApiClient;
import app.network.RawConverter;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;
import app.util.WechatUtils;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    // 默认值
    public static final int DEFAULT_VALUE = 0x000;

    public AppViewModel appViewModel;

    // name
    public String currentNickname;

    /**
     * Set from the cache in initViews; onClick acts on the phone or WeChat label only while that
     * account is not bound.
     */
    public boolean isPhoneBound;
    public boolean isWechatBound;

    /**
     * Looks up eight required views in a fixed order, moving missingId ahead of each lookup so the
     * exception names the first absent one; view_top_cover is kept as a plain View and the root is
     * cast to ConstraintLayout.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.login_form, null, false);
        // 记录当前检查的控件ID，缺失时用于报错
        int missingId = R.id.input_field;
        EditText inputField = (EditText) view.findViewById(R.id.input_field);
        if (inputField != null) {
            missingId = R.id.first_layout;
            LinearLayout firstLayout = (LinearLayout) view.findViewById(R.id.first_layout);
            if (firstLayout != null) {
                missingId = R.id.login_button;
                LinearLayout secondLayout = (LinearLayout) view.findViewById(R.id.login_button);
                if (secondLayout != null) {
                    missingId = R.id.login_input_field_parent;
                    LinearLayout thirdLayout = (LinearLayout) view.findViewById(R.id.login_input_field_parent);
                    if (thirdLayout != null) {
                        missingId = R.id.view_top_cover;
                        View divider = view.findViewById(R.id.view_top_cover);
                        if (divider != null) {
                            missingId = R.id.username_label;
                            TextView usernameLabel = (TextView) view.findViewById(R.id.username_label);
                            if (usernameLabel != null) {
                                missingId = R.id.password_label;
                                TextView passwordLabel = (TextView) view.findViewById(R.id.password_label);
                                if (passwordLabel != null) {
                                    missingId = R.id.hint_label;
                                    TextView hintLabel = (TextView) view.findViewById(R.id.hint_label);
                                    if (hintLabel != null) {
                                        return new LoginFormBinding((ConstraintLayout) view, inputField, firstLayout,
                                                secondLayout, thirdLayout, divider, usernameLabel, passwordLabel, hintLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        String name = getResources().getString(R.string.user_info);
        String right = getResources().getString(R.string.save);
        initToolbarWithAction(name, right);

        // 获取缓存的用户信息
        LoginResponse.UserInfoBean userInfoBean = PrefsUtils.getUserInfo(context);
        // A missing bean or an empty field becomes "", so the checks further down need only
        // isEmpty; the cache is read again for each of the three fields.
        if (userInfoBean != null) {
            String nicknameStr = userInfoBean.getNickname();
            currentNickname = TextUtils.isEmpty(nicknameStr) ? "" : nicknameStr;
        } else {
            currentNickname = "";
        }
        String phoneNoStr = "";
        // 获取缓存的用户信息
        userInfoBean = PrefsUtils.getUserInfo(context);
        if (userInfoBean != null) {
            String phoneStr = userInfoBean.getPhone();
            phoneNoStr = TextUtils.isEmpty(phoneStr) ? "" : phoneStr;
        }
        String wechatStr = "";
        // 获取缓存的用户信息
        userInfoBean = PrefsUtils.getUserInfo(context);
        if (userInfoBean != null) {
            String localStr = userInfoBean.getWechatopenid();
            wechatStr = TextUtils.isEmpty(localStr) ? "" : localStr;
        }
        // The cursor is placed after the last character of the restored nickname.
        if (!TextUtils.isEmpty(currentNickname)) {
            ((LoginFormBinding) binding).inputField.setText(currentNickname);
            ((LoginFormBinding) binding).inputField.setSelection(currentNickname.length());
        }

        isPhoneBound = !TextUtils.isEmpty(phoneNoStr);
        // WeChat counts as bound only for a non-empty open id other than "0"; a cached "0" shows
        // not_bound and keeps the binding click active.
        isWechatBound = !TextUtils.isEmpty(wechatStr) && !"0".equals(wechatStr);
        if (isPhoneBound) {
            ((LoginFormBinding) binding).passwordLabel.setText(phoneNoStr);
        } else {
            ((LoginFormBinding) binding).passwordLabel.setText(getResources().getString(R.string.not_bound));
        }
        if (isWechatBound) {
            ((LoginFormBinding) binding).hintLabel.setText(getResources().getString(R.string.bound));
        } else {
            ((LoginFormBinding) binding).hintLabel.setText(getResources().getString(R.string.not_bound));
        }
    }

    /**
     * All three labels share this activity's onClick, which switches on the view ID.
     */
    @Override
    public void initListeners() {
        ((LoginFormBinding) binding).passwordLabel.setOnClickListener(this);
        ((LoginFormBinding) binding).hintLabel.setOnClickListener(this);
        ((LoginFormBinding) binding).usernameLabel.setOnClickListener(this);
    }

    /**
     * The three observers handle the update result, errors and the loading state.
     */
    @Override
    public void initData() {
        // 初始化ViewModel
        appViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        // 观察ViewModel中的数据变化
        appViewModel.success.observe(this, new UserInfoUpdateObserver(this));
        appViewModel.errorLiveData.observe(this, new UserInfoErrorObserver(this));
        appViewModel.loadingLiveData.observe(this, new UserInfoLoadingObserver(this));
    }

    /**
     * Empty and unchanged names are rejected with a toast. currentNickname is set before the
     * request, so if the request fails, pressing save again with the same text is rejected as
     * unchanged.
     */
    @Override
    public void onTitleAction(String actionText) {
        // 保存用户信息
        String currentName = ((LoginFormBinding) binding).inputField.getText().toString();
        if (TextUtils.isEmpty(currentName)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.nickname_empty));
            return;
        }
        if (currentName.equals(currentNickname)) {
            ToastUtils.showErrorToast(this, getResources().getString(R.string.nickname_unchanged));
            return;
        }
        currentNickname = currentName;
        showLoading(true);
        // update info
        AppViewModel viewModel = appViewModel;
        // Only nickname carries a value; avatar, pass, alipayid and parentid are sent as empty
        // strings.
        HashMap map = new HashMap();
        map.put("nickname", currentNickname);
        map.put("avatar", "");
        map.put("pass", "");
        map.put("alipayid", "");
        map.put("parentid", "");
        ((ObservableSubscribeProxy) ApiClient.getApiService().updateUserInfo(map).map(RawConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this))).subscribe(new NicknameUpdateObserver(viewModel, viewModel));

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // Stores "bind" under login_or_bind_wx before launching WeChat authorisation with the
            // configured app id; nothing happens when WeChat is already bound.
            case R.id.hint_label:
                // 第三方账号
                if (!isWechatBound) {
                    // 微信
                    PrefsUtils.putString(context, "login_or_bind_wx",  "bind");
                    // 拉起微信登录
                    WechatUtils.sendAuthRequest(context, AppConfig.wechatAppId);
                }
                break;
            // Opens LoginActivity with isBind set to true, only while no phone is bound.
            case R.id.password_label:
                // 手机号
                if (!isPhoneBound) {
                    Bundle mapdg = new Bundle();
                    mapdg.putBoolean("isBind", true);
                    openActivityWithBundle(LoginActivity.class, mapdg);
                }
                break;
            // The dialog's texts are set on its fields before show; UserInfoDialogListener
            // receives the button clicks.
            case R.id.username_label:
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.title = getResources().getString(R.string.logout);
                confirmDialog.content = getResources().getString(R.string.logout_dialog_text);
                confirmDialog.cancelText = getResources().getString(R.string.cancel);
                confirmDialog.confirmText = getResources().getString(R.string.confirm_logout);
                confirmDialog.setOnClickBottomListener(new UserInfoDialogListener(this));
                confirmDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Re-runs initViews on each resume, which reloads the cache and rewrites the input field, so
     * unsaved text is replaced by the cached nickname.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

}
