/*
 * Hides the LogOffActivity loading indicator whenever the observed value changes. The Boolean
 * itself is never read, so true and false both dismiss it.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;

public final class LogOffLoadingObserver implements Observer {
  public final LogOffActivity activity;

  @Override
  public final void onChanged(Object obj) {
      BaseActivity baseActivity = this.activity;
      Boolean bool = (Boolean) obj;
      baseActivity.dismissLoading();
  }

   public LogOffLoadingObserver(LogOffActivity logOffActivity) {
       this.activity = logOffActivity;
   }
}
