/*
 * Handles a token result that reaches the login screen's token listener as JSON. It marks the SDK
 * initialized, hides loading and parses the JSON into a TokenRet. Unless the code is "600001", it
 * stores the token, closes the auth login page and, for a non-empty token, posts a one-key login
 * request. That request runs on an io thread and is observed on the main thread, bound to the
 * activity's lifecycle. The response passes through LoginConverter into a LoginDataObserver on the
 * activity's view model.
 */
package app.mvvm.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

import app.network.ApiClient;
import app.network.LoginConverter;
import app.util.RxLifecycleUtils;
import app.viewmodel.LoginDataObserver;
import app.viewmodel.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class LoginTokenRunnable implements Runnable {
    public final LoginActivity.TokenListener listener;
    public final String tokenJson;
  
    public LoginTokenRunnable(LoginActivity.TokenListener listener, String tokenJson) {
        this.listener = listener;
        this.tokenJson = tokenJson;
    }
  
    @Override
    public final void run() {
      LoginActivity activity = listener.loginActivity;
      activity.sdkInitialized = true;
      activity.dismissLoading();
      // A parse failure is only printed, which leaves tokenRet null, so nothing after the check
      // runs.
      TokenRet tokenRet = null;
      try {
        tokenRet = JSON.parseObject(tokenJson, TokenRet.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // A code of "600001" is skipped entirely: no token is stored and the login page stays open.
      if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
        activity.pendingToken = tokenRet.getToken();
        activity.authHelper.quitLoginPage();
        // The login page is closed even when the token is empty; only the network call depends on
        // the token being present.
        if (!TextUtils.isEmpty(activity.pendingToken)) {
          String token = activity.pendingToken;
          activity.showLoading(true);
          MainViewModel viewModel = activity.loginViewModel;
          HashMap map = new HashMap();
          // The form sent to oneKeyLogin has isbind fixed at "0" and accesstoken set to the parsed
          // token.
          map.put("isbind", "0");
          map.put("accesstoken", token);
          ((ObservableSubscribeProxy) ApiClient.getApiService().oneKeyLogin(map).map(LoginConverter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .as(RxLifecycleUtils.bindLifecycle(activity))).subscribe(new LoginDataObserver(viewModel, viewModel));
        }
      }
    }
  }
