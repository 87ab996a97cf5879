/*
 * Hides the SpecCategoryActivity loading indicator whenever the observed value changes. The
 * Boolean is never read, so true and false have the same effect.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;

public final class SpecLoadingObserver implements Observer {
  public final SpecCategoryActivity activity;

  @Override
  public final void onChanged(Object obj) {
      BaseActivity baseActivity = this.activity;
      Boolean bool = (Boolean) obj;
      baseActivity.dismissLoading();
  }

   public SpecLoadingObserver(SpecCategoryActivity specCategoryActivity) {
       this.activity = specCategoryActivity;
   }
}
