/*
 * An Action from the permission library for the splash screen: whatever permission list it
 * receives, it calls SplashActivity.proceed to continue.
 */
package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class SplashDataCallback implements Action<List<String>> {
  public final SplashActivity activity;

  @Override
  public final void onAction(List<String> list) {
      SplashActivity splashActivity = this.activity;
      splashActivity.proceed();
  }

   public SplashDataCallback(SplashActivity splashActivity) {
       this.activity = splashActivity;
   }
}
