/*
 * Opens a pay screen from MakePhotoActivity whenever the observed value changes, whatever Boolean
 * it carries.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayNavigationObserver implements Observer {
  public final MakePhotoActivity activity;

  @Override
  public final void onChanged(Object obj) {
      MakePhotoActivity makePhotoActivity = this.activity;
      Boolean bool = (Boolean) obj;
      // Tab "1" opens PayEleActivity with the extras from payExtras. Any other tab, including
      // null, opens PayPaperActivity with no extras.
      if ("1".equals(makePhotoActivity.selectedTab)) {
          makePhotoActivity.openActivity(PayEleActivity.class, makePhotoActivity.payExtras());
      } else {
          makePhotoActivity.openActivity(PayPaperActivity.class);
      }
  }

   public PayNavigationObserver(MakePhotoActivity makePhotoActivity) {
       this.activity = makePhotoActivity;
   }
}
