/*
 * Reacts to the result of a feedback submit: on true it shows a success toast and removes
 * FeedbackActivity from the stack; on false nothing happens.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;

import app.util.ToastUtils;

import java.util.Objects;

public final class FeedbackSuccessObserver implements Observer {
  public final FeedbackActivity activity;

  @Override
  public final void onChanged(Object obj) {
      BaseActivity baseActivity = this.activity;
      Boolean bool = (Boolean) obj;
      Objects.requireNonNull(baseActivity);
      // The toast uses the activity as its context and is shown before the activity leaves the
      // stack.
      if (bool.booleanValue()) {
          ToastUtils.showToast(baseActivity, "反馈成功");
          baseActivity.removeFromStack();
      }
  }

   public FeedbackSuccessObserver(FeedbackActivity feedbackActivity) {
       this.activity = feedbackActivity;
   }
}
