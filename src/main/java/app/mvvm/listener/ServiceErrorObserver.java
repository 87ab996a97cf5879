/*
 * Shows errors for ServiceSmartActivity as a toast, but only when the error code is "999"; every
 * other code is dropped silently.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

import app.util.ToastUtils;

import java.util.Objects;

public final class ServiceErrorObserver implements Observer {
  public final ServiceSmartActivity activity;

  @Override
  public final void onChanged(Object obj) {
      ServiceSmartActivity serviceSmartActivity = this.activity;
      ErrorBean errorBean = (ErrorBean) obj;
      Objects.requireNonNull(serviceSmartActivity);
      // The constant comes first in equals, so a null error code is skipped rather than throwing.
      if ("999".equals(errorBean.getErrorCode())) {
          ToastUtils.showToast(serviceSmartActivity, errorBean.getErrorMsg());
      }
  }

   public ServiceErrorObserver(ServiceSmartActivity serviceSmartActivity) {
       this.activity = serviceSmartActivity;
   }
}
