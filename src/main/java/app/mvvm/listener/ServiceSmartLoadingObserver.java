/*
 * Closes the customer-service screen's loading indicator whenever the observed loading LiveData
 * emits.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

public final class ServiceSmartLoadingObserver implements Observer {
    public final ServiceSmartActivity activity;

    public ServiceSmartLoadingObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object loadingBoo) {
        ServiceSmartActivity a = this.activity;
        // The emitted value must be a Boolean or this cast throws ClassCastException; true and
        // false both lead to dismissLoading.
        Boolean visibleOrNot = (Boolean) loadingBoo;

            a.dismissLoading();

    }
}
