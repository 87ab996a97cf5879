/*
 * Closes the feedback screen's loading indicator whenever the observed loading LiveData emits.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;

public final class FeedbackLoadingObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackLoadingObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object loadingBoo) {
        FeedbackActivity a = this.activity;
        // The emitted value must be a Boolean or this cast throws ClassCastException; true and
        // false both lead to dismissLoading.
        Boolean visibleOrNot = (Boolean) loadingBoo;

            a.dismissLoading();

    }
}
