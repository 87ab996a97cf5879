/*
 * Closes the address screen's loading dialog whenever the observed value changes; the value itself
 * is ignored, so any emission, null included, dismisses the dialog.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

public final class AddressLoadingObserver implements Observer {

    public final AddressActivity activity;

    public AddressLoadingObserver(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}
