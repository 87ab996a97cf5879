/*
 * Shows spec-loading errors for SpecCategoryActivity as a toast only when the error code is "999";
 * other codes produce nothing.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.SpecCategoryActivity;

import app.util.ToastUtils;

import java.util.Objects;

public final class SpecErrorObserver implements Observer {
  public final SpecCategoryActivity activity;

  @Override
  public final void onChanged(Object obj) {
      SpecCategoryActivity specCategoryActivity = this.activity;
      ErrorBean errorBean = (ErrorBean) obj;
      Objects.requireNonNull(specCategoryActivity);
      // Putting the constant first means a null code takes the silent path instead of throwing.
      if ("999".equals(errorBean.getErrorCode())) {
          ToastUtils.showToast(specCategoryActivity, errorBean.getErrorMsg());
      }
  }

   public SpecErrorObserver(SpecCategoryActivity specCategoryActivity) {
       this.activity = specCategoryActivity;
   }
}
