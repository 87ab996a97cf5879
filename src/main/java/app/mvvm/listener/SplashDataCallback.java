package app.mvvm.listener;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import java.util.List;

public final class SplashDataCallback implements c.l.a.a_2 {
  public final SplashActivity activity;

  @Override
  public final void a(Object obj) {
      SplashActivity splashActivity = this.activity;
      List list = (List) obj;
      // The list contents are not read; any result simply lets the splash proceed.
      splashActivity.proceed();
  }

   public SplashDataCallback(SplashActivity splashActivity) {
       this.activity = splashActivity;
   }
}
