/*
 * Closes the spec search screen's loading dialog on every change of the observed value, which is
 * never read.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchLoadingObserver implements Observer {

    public final SpecSearchActivity activity;

    public SpecSearchLoadingObserver(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}
