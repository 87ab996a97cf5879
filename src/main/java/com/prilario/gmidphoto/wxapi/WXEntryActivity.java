package com.prilario.gmidphoto.wxapi;

import utils.ToastUtils;
import helpers.JsonUtils;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.n_2;

import observable.ObservableChain;
import observable.ObservableRequest;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;

import observers.BindResultObserver;
import observers.ErrorObserver;
import observers.LoginResultObserver;

import schedulers.IoScheduler;

import java.util.HashMap;

import viewmodel.LoginObserver;
import viewmodel.LoginViewModel;

import api.ApiClient;
import api.ApiConstants;
import api.ScopeProvider;

import binding.ViewBindingHolder;
import network.ApiCall;

import mainthread.MainScheduler;

import retry.RetryPolicy;

import scope.LifecycleHolder;
import scope.RequestSubscriber;

import prefs.SpUtils;

/**
 * Receives WeChat SDK callbacks for share and auth-login results. An auth code is sent either to
 * log in or to bind, depending on a stored preference.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static final int DEFAULT_CODE = 0;
    public IWXAPI wxApi;

    public String loginMode; // 登陆模式 login | bind
    public LoginViewModel viewModel;

    @Override
    public final ViewBindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492959, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new n_2(4, (RelativeLayout) view);
    }

    @Override
    public final void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, ToastUtils.wxAppId);
        // handleIntent passes the launching intent to onReq/onResp on this activity, so wxApi must
        // be assigned first.
        wxApi.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    public final void observeViewModel() {
        // 初始化viewModel
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.NewInstanceFactory defaultViewModelProviderFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
        // viewModel must be set before any response reaches loginWithCode, which reads it.
        viewModel = provider.get(LoginViewModel.class);

        viewModel.loginResult.observe(this, new LoginResultObserver(20, this));
        viewModel.bindResult.observe(this, new BindResultObserver(15, this));
        viewModel.error.observe(this, new ErrorObserver(22, this));
    }


    @Override
    public final void initListeners() {

    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the reused activity before the new intent is
        // dispatched. This relies on wxApi already created by registerWxApi.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public final void onReq(BaseReq req) {
    }

    //发送到微信请求的响应结果
    @Override
    public final void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //用户同意
            {
                if (type == 2) {//分享
                    closePage();
                    break;
                } else if (type == 1) { //授权登录
                    // The cast holds only because type 1 responses are auth responses.
                    String code = ((SendAuth.Resp) resp).code;

                    // 判断是登陆还是绑定 login
                    loginMode = SpUtils.getString(context, "login_or_bind_wx", "login");
                    if ("bind".equals(loginMode)) {
                        // 绑定
                        loginWithCode("1", code);
                    } else {
                        // 登陆
                        loginWithCode("0", code);
                    }
                }
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
            {
                closePage();
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
            {
                // A cancelled share just closes. A cancelled login shows the denial toast before
                // closing.
                if (type == 2) {
                    closePage();
                } else {
                    if (type == 1) {
                        ToastUtils.showErrorToast(this, getResources().getString(R.string.login_auth_deny));
                        closePage();

                    }
                }
                break;
            }
            case BaseResp.ErrCode.ERR_COMM: {
                if (type == 2) {
                    closePage();
                }
                break;
            }
        }
    }

    /**
     * Sends the auth code to the server. Results reach the UI only through the LiveData observed
     * in observeViewModel.
     */
    public final void loginWithCode(String isBind, String code) {
        ToastUtils.showToast(this, getResources().getString(R.string.login_with_wx));
        LoginViewModel model = viewModel;
        // 这里调用登陆
        int apiMode = ApiConstants.mode;
        HashMap map = JsonUtils.mapOf("isbind", isBind, "code", code);
        ApiCall call = ApiClient.getService().wxLogin(map);
        RetryPolicy retryPolicy = JsonUtils.retryPolicy(15, call);
        // The request runs on the IO scheduler and delivers on the main thread, so observers may
        // update views.
        ObservableRequest request = new ObservableChain<>(call, retryPolicy).subscribeOn(IoScheduler.DEFAULT).observeOn(MainScheduler.get());
        LifecycleHolder holder = ScopeProvider.from(this);
        LoginObserver observer = new LoginObserver(model, model);
        new RequestSubscriber<>(request, holder.scope).subscribe(observer);
    }
}
