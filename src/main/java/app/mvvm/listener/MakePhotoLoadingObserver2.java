/*
 * Hides the MakePhotoActivity loading indicator on every change of the observed value. The Boolean
 * is never read, so its value makes no difference.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class MakePhotoLoadingObserver2 implements Observer {
  public final MakePhotoActivity activity;

  @Override
  public final void onChanged(Object obj) {
      BaseActivity baseActivity = this.activity;
      Boolean bool = (Boolean) obj;
      baseActivity.dismissLoading();
  }

   public MakePhotoLoadingObserver2(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
