/*
 * Finishes a completed log-off: it shows a success toast, clears the stored user info and the app
 * cache, removes LogOffActivity from the stack, and posts an UpdateUserInfoEvent on the default
 * EventBus. The Boolean value is not checked, so any change runs all of these steps in that order.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.base.BaseApplication;
import com.prilario.gmidphoto.mvvm.model.event.UpdateUserInfoEvent;
import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;

import org.greenrobot.eventbus.EventBus;

import app.util.CacheUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

public final class LogOffObserver implements Observer {
  public final LogOffActivity activity;

  @Override
  public final void onChanged(Object obj) {
      LogOffActivity logOffActivity = this.activity;
      Boolean bool = (Boolean) obj;
      ToastUtils.showToast(logOffActivity, logOffActivity.getResources().getString(R.string.log_off_success));
      PrefsUtils.clearUserInfo(logOffActivity.context);
      CacheUtils.clearAllCache(BaseApplication.appContext);
      logOffActivity.removeFromStack();
      EventBus.getDefault().post(new UpdateUserInfoEvent(true, false));
  }

   public LogOffObserver(LogOffActivity logOffActivity) {
       this.activity = logOffActivity;
   }
}
