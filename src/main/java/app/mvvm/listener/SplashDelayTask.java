package app.mvvm.listener;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import app.util.NetUtils;
import app.util.ToastUtils;

import java.util.Objects;

public final class SplashDelayTask implements Runnable {
  public final SplashActivity activity;

  @Override
  public final void run() {
      BaseActivity baseActivity = this.activity;
      Objects.requireNonNull(baseActivity);
      // When no network is connected, only a toast is added. MainActivity opens and the splash
      // closes either way.
      if (!NetUtils.isNetworkAvailable(baseActivity)) {
          ToastUtils.showToast(baseActivity, "对不起，网络可能开小差了~");
      }
      baseActivity.openActivity(MainActivity.class);
      baseActivity.removeFromStack();
  }

   public SplashDelayTask(SplashActivity splashActivity) {
       this.activity = splashActivity;
   }
}
