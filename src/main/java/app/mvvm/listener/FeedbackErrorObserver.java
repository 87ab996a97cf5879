/*
 * Shows the message of a failed feedback step as a toast on FeedbackActivity.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;

import app.util.ToastUtils;

import java.util.Objects;

public final class FeedbackErrorObserver implements Observer {
  public final FeedbackActivity activity;

  @Override
  public final void onChanged(Object obj) {
      FeedbackActivity feedbackActivity = this.activity;
      ErrorBean errorBean = (ErrorBean) obj;
      Objects.requireNonNull(feedbackActivity);
      // The message is shown for every error code, unlike the service and spec error observers,
      // which show only code "999".
      ToastUtils.showToast(feedbackActivity, errorBean.getErrorMsg());
  }

   public FeedbackErrorObserver(FeedbackActivity feedbackActivity) {
       this.activity = feedbackActivity;
   }
}
