/*
 * Clears the login screen's waiting state for a token listener. It sets sdkInitialized to false
 * and hides both the activity's loading indicator and the auth helper's login loading.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;

public final class LoginFailRunnable implements Runnable {
    public final LoginActivity.TokenListener listener;
    public final String message;
  
    public LoginFailRunnable(LoginActivity.TokenListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }
  
    @Override
    public final void run() {
      LoginActivity activity = listener.loginActivity;
      // LoginTokenRunnable sets the same flag to true, so the flag holds whichever outcome ran
      // last.
      activity.sdkInitialized = false;
      activity.dismissLoading();
      activity.authHelper.hideLoginLoading();
    }
  }
