/*
 * Dismisses the spec-details screen's loading dialog on each change of the observed value, without
 * reading the value.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

public final class SpecDetailsLoadingObserver implements Observer {

    public final SpecDetailsActivity activity;

    public SpecDetailsLoadingObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}
