package com.prilario.gmidphoto.mvvm.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.o.a0;
import b.o.b0;
import b.o.c0;
import b.o.d0;
import b.o.x;
import b.o.z;
import b.u.r;

import c.i.a.k_2;
import app.config.AppConfig;
import app.databinding.LoginFormBinding;
import app.ui.dialog.ConfirmDialog;
import app.mvvm.listener.UserInfoDialogListener;
import app.mvvm.listener.UserInfoErrorObserver;
import app.mvvm.listener.UserInfoLoadingObserver;
import app.mvvm.listener.UserInfoUpdateObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.NicknameUpdateObserver;
import com.photo.app.network.ApiManager;
import app.network.RawConverter;
import app.util.PrefsUtils;
import app.util.ToastUtils;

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

    public boolean isPhoneBound;
    public boolean isWechatBound;

    @Override
    public b.x.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131427380, null, false);
        // 记录当前检查的控件ID，缺失时用于报错
        int missingId = 2131230985;
        EditText inputField = (EditText) view.findViewById(2131230985);
        if (inputField != null) {
            missingId = 2131231131;
            LinearLayout firstLayout = (LinearLayout) view.findViewById(2131231131);
            if (firstLayout != null) {
                missingId = 2131231132;
                LinearLayout secondLayout = (LinearLayout) view.findViewById(2131231132);
                if (secondLayout != null) {
                    missingId = 2131231147;
                    LinearLayout thirdLayout = (LinearLayout) view.findViewById(2131231147);
                    if (thirdLayout != null) {
                        missingId = 2131231368;
                        View divider = view.findViewById(2131231368);
                        if (divider != null) {
                            missingId = 2131231457;
                            TextView usernameLabel = (TextView) view.findViewById(2131231457);
                            if (usernameLabel != null) {
                                missingId = 2131231460;
                                TextView passwordLabel = (TextView) view.findViewById(2131231460);
                                if (passwordLabel != null) {
                                    missingId = 2131231571;
                                    TextView hintLabel = (TextView) view.findViewById(2131231571);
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
        String name = getResources().getString(2131689805);
        String right = getResources().getString(2131689758);
        initToolbarWithAction(name, right);

        // 获取缓存的用户信息
        LoginResponse.UserInfoBean userInfoBean = PrefsUtils.getUserInfo(context);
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
        if (!TextUtils.isEmpty(currentNickname)) {
            ((LoginFormBinding) binding).inputField.setText(currentNickname);
            ((LoginFormBinding) binding).inputField.setSelection(currentNickname.length());
        }

        isPhoneBound = !TextUtils.isEmpty(phoneNoStr);
        isWechatBound = !"0".equals(wechatStr);
        if (isPhoneBound) {
            ((LoginFormBinding) binding).passwordLabel.setText(phoneNoStr);
        } else {
            ((LoginFormBinding) binding).passwordLabel.setText(getResources().getString(2131689800));
        }
        if (isWechatBound) {
            ((LoginFormBinding) binding).hintLabel.setText(getResources().getString(2131689650));
        } else {
            ((LoginFormBinding) binding).hintLabel.setText(getResources().getString(2131689800));
        }
    }

    @Override
    public void initListeners() {
        ((LoginFormBinding) binding).passwordLabel.setOnClickListener(this);
        ((LoginFormBinding) binding).hintLabel.setOnClickListener(this);
        ((LoginFormBinding) binding).usernameLabel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 初始化ViewModel
        z factory = new b0();
        d0 store = getViewModelStore();
        String canonicalName = AppViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        x viewModel = store.a.get(key);
        if (AppViewModel.class.isInstance(viewModel)) {
            if (factory instanceof c0) {
                ((c0) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof a0 ? ((a0) factory).c(key, AppViewModel.class) : factory.a(AppViewModel.class);
            x previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        appViewModel = (AppViewModel) viewModel;
        // 观察ViewModel中的数据变化
        appViewModel.success.observe(this, new UserInfoUpdateObserver(this));
        appViewModel.errorLiveData.observe(this, new UserInfoErrorObserver(this));
        appViewModel.loadingLiveData.observe(this, new UserInfoLoadingObserver(this));
    }

    @Override
    public void onTitleAction(String actionText) {
        // 保存用户信息
        String currentName = ((LoginFormBinding) binding).inputField.getText().toString();
        if (TextUtils.isEmpty(currentName)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131689747));
            return;
        }
        if (currentName.equals(currentNickname)) {
            ToastUtils.showErrorToast(this, getResources().getString(2131689809));
            return;
        }
        currentNickname = currentName;
        showLoading(true);
        // update info
        AppViewModel viewModel = appViewModel;
        HashMap map = new HashMap();
        map.put("nickname", currentNickname);
        map.put("avatar", "");
        map.put("pass", "");
        map.put("alipayid", "");
        map.put("parentid", "");
        ((k_2) ApiManager.getService().updateUserInfo(map).e(RawConverter.INSTANCE).j(d.a.r.a_2.a)
                .f(d.a.l.b.a_2.a()).c(r.l(this))).a(new NicknameUpdateObserver(viewModel, viewModel));

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.hint_label:
                // 第三方账号
                if (!isWechatBound) {
                    // 微信
                    PrefsUtils.putString(context, "login_or_bind_wx",  "bind");
                    // 拉起微信登录
                    r.L0(context, AppConfig.wechatAppId);
                }
                break;
            case R.id.password_label:
                // 手机号
                if (!isPhoneBound) {
                    Bundle mapdg = new Bundle();
                    mapdg.putBoolean("isBind", true);
                    openActivityWithBundle(LoginActivity.class, mapdg);
                }
                break;
            case R.id.username_label:
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.title = getResources().getString(2131689661);
                confirmDialog.content = getResources().getString(2131689796);
                confirmDialog.cancelText = getResources().getString(2131689570);
                confirmDialog.confirmText = getResources().getString(2131689607);
                confirmDialog.setOnClickBottomListener(new UserInfoDialogListener(this));
                confirmDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

}
