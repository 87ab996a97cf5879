/*
 * Handles the responses the WeChat SDK sends back after this app asks to share or to authorize.
 * initData creates the API handle and hands it the launching intent, and onNewIntent does the same
 * for later intents; either way the SDK calls onResp. A successful authorization gives a code,
 * which loginWithCode sends to the server as a login or a bind, chosen by a stored preference.
 * Shares, denials, cancels and communication errors close the screen through removeFromStack.
 * Server results come back through the LiveData that initViews observes, so viewModel must be set
 * before an auth response arrives.
 */
package com.prilario.gmidphoto.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.config.AppConfig;
import app.databinding.ActivityWxEntryBinding;
import app.mvvm.listener.BindResultObserver;
import app.mvvm.listener.ErrorObserver;
import app.mvvm.listener.LoginResultObserver;
import app.network.ApiClient;
import app.network.Constants;
import app.network.LoginConverter;
import app.util.CommonUtils;
import app.util.PrefsUtils;
import app.util.RxLifecycleUtils;
import app.util.ToastUtils;
import app.viewmodel.LoginObserver;
import app.viewmodel.LoginViewModel;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseActivity;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static final int DEFAULT_CODE = 0;
    /**
     * Created in initData and reused by onNewIntent, which dereferences it without a check.
     */
    public IWXAPI wxApi;

    public String loginMode; // 登陆模式 login | bind
    public LoginViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        // Inflates with no parent and attachToRoot false, so the root view comes back as is; it is
        // cast to RelativeLayout, and any other root type would throw ClassCastException.
        View view = getLayoutInflater().inflate(2131492959, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityWxEntryBinding((RelativeLayout) view);
    }

    @Override
    public final void initData() {
        // handleIntent reads the SDK payload from the intent and calls onReq or onResp on this
        // handler.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        wxApi.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    public final void initViews() {
        // 初始化viewModel
        ViewModelStore viewModelStore = getViewModelStore();
        // NewInstanceFactory builds LoginViewModel through its no-argument constructor, and the
        // activity's ViewModelStore keeps that instance across configuration changes.
        ViewModelProvider.NewInstanceFactory defaultViewModelProviderFactory = new ViewModelProvider.NewInstanceFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
        viewModel = provider.get(LoginViewModel.class);

        // Observing with this as the lifecycle owner means updates reach the observers only while
        // the activity is active, and they stop once it is destroyed.
        viewModel.loginResult.observe(this, new LoginResultObserver(20, this));
        viewModel.bindResult.observe(this, new BindResultObserver(15, this));
        viewModel.errorLiveData.observe(this, new ErrorObserver(22, this));
    }


    @Override
    public final void initListeners() {

    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the reused activity before the new intent is
        // dispatched. This relies on wxApi already created by initData.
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
        // An error code that matches none of these cases does nothing, and the screen stays open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //用户同意
            {
                // A successful share needs no further work, so the screen closes at once.
                if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享
                    removeFromStack();
                    break;
                } else if (type == ConstantsAPI.COMMAND_SENDAUTH) { //授权登录
                    // The cast holds because the branch has already checked that this is an auth
                    // response.
                    String code = ((SendAuth.Resp) resp).code;

                    // 判断是登陆还是绑定 login
                    loginMode = PrefsUtils.getString(context, "login_or_bind_wx", "login");
                    // The preference defaults to "login", so only a stored value of exactly "bind"
                    // selects binding. For example, a stored "bind" sends isbind "1", and any
                    // other value, or none, sends "0".
                    if ("bind".equals(loginMode)) {
                        // 绑定
                        loginWithCode("1", code);
                    } else {
                        // 登陆
                        loginWithCode("0", code);
                    }
                }
                // A successful response of any other type falls through to here and leaves the
                // screen open.
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
            {
                // A denial closes the screen without a toast, unlike a cancelled authorization.
                removeFromStack();
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
            {
                // A cancelled share closes quietly, and a cancelled authorization shows a toast
                // first. A cancel of any other type leaves the screen open.
                if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    removeFromStack();
                } else {
                    if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                        ToastUtils.showErrorToast(this, getResources().getString(R.string.login_auth_deny));
                        removeFromStack();

                    }
                }
                break;
            }
            case BaseResp.ErrCode.ERR_COMM: {
                // Communication errors close the screen only for share and auth responses.
                if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX || type == ConstantsAPI.COMMAND_SENDAUTH) {
                    removeFromStack();
                }
                break;
            }
        }
    }

    /**
     * Sends the auth code to the server. Results reach the UI only through the LiveData observed
     * in initViews.
     */
    public final void loginWithCode(String isBind, String code) {
        // The toast is shown before the request starts, so the user sees it even if the call
        // fails.
        ToastUtils.showToast(this, getResources().getString(R.string.login_with_wx));
        LoginViewModel model = viewModel;
        // 这里调用登陆
        int apiMode = Constants.DEFAULT_INDEX;
        // The answer goes to bindResult when binding, else to loginResult.
        model.bind = "1".equals(isBind);
        // The server receives two parameters: isbind ("0" or "1") and the one-time auth code.
        HashMap map = CommonUtils.paramsOf("isbind", isBind, "code", code);
        Observable<ResponseBody> call = ApiClient.getApiService().wxLogin(map);
        // The network call runs on the IO scheduler and is converted by LoginConverter. The result
        // is delivered on the main thread, so the observers can touch views.
        Observable request = call.map(LoginConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The subscription below is wrapped by the AutoDispose converter that RxLifecycleUtils
        // builds, which disposes it on this activity's lifecycle instead of letting it outlive the
        // screen.
        LoginObserver observer = new LoginObserver(model, model);
        ((ObservableSubscribeProxy) request.as(RxLifecycleUtils.bindLifecycle(this))).subscribe(observer);
    }
}
