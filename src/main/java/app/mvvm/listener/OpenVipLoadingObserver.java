/*
 * Closes the VIP screen's loading indicator whenever the observed loading LiveData emits.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

public final class OpenVipLoadingObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipLoadingObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object loadingBoo) {
        OpenVipActivity a = this.activity;
        // The emitted value must be a Boolean or this cast throws ClassCastException; true and
        // false both lead to dismissLoading.
        Boolean visibleOrNot = (Boolean) loadingBoo;
            a.dismissLoading();

    }
}
