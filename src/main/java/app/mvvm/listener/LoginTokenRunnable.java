package app.mvvm.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

import app.network.ApiClient;
import app.network.LoginConverter;
import app.viewmodel.LoginResultSubscriber;
import app.viewmodel.MainViewModel;

import java.util.HashMap;

public final class LoginTokenRunnable implements Runnable {
    public final LoginActivity.TokenListener listener;
    public final String tokenJson;
  
    public LoginTokenRunnable(LoginActivity.TokenListener listener, String tokenJson) {
        this.listener = listener;
        this.tokenJson = tokenJson;
    }
  
    /**
     * Marks the SDK ready and clears the loading dialog before parsing, so both happen even when
     * the token is unusable.
     */
    @Override
    public final void run() {
      String TAG = LoginActivity.TAG;
      String tag = LoginActivity.TAG;
      LoginActivity activity = listener.loginActivity;
      activity.sdkInitialized = true;
      activity.dismissLoading();
      TokenRet tokenRet = null;
      // Unparseable JSON leaves tokenRet null, so nothing further happens.
      try {
        tokenRet = JSON.parseObject(tokenJson, TokenRet.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Code "600001" is excluded. Any other code closes the login page and keeps its token.
      if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
        activity.pendingToken = tokenRet.getToken();
        activity.authHelper.quitLoginPage();
        String TAG2 = LoginActivity.TAG;
        String tag2 = LoginActivity.TAG;
        // Only a non-empty token sends the one-key login request with isbind "0". The result goes
        // to the view model's subscriber.
        if (!TextUtils.isEmpty(activity.pendingToken)) {
          String token = activity.pendingToken;
          activity.showLoading(true);
          MainViewModel viewModel = activity.viewModel;
          HashMap map = new HashMap();
          map.put("isbind", "0");
          map.put("accesstoken", token);
          ((c.i.a.k_2) ApiClient.getService().oneKeyLogin(map).e(LoginConverter.INSTANCE).j(d.a.r.a_2.a).f(d.a.l.b.a_2.a())
                  .c(b.u.r.l(activity))).a(new LoginResultSubscriber(viewModel, viewModel));
        }
      }
    }
  }
