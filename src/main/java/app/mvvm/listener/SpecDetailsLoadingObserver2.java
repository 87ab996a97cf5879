/*
 * Hides the spec details screen's loading indicator whenever the observed LiveData changes,
 * without reading the posted value.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;

final public class SpecDetailsLoadingObserver2 implements Observer {
    public final SpecDetailsActivity activity;

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }

    public SpecDetailsLoadingObserver2(SpecDetailsActivity activity) {
        this.activity = activity;
    }
}
