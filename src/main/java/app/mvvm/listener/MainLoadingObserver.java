/*
 * Closes the main screen's loading dialog each time the observed value changes, whatever that
 * value is.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

public final class MainLoadingObserver implements Observer {

    public final MainActivity activity;

    public MainLoadingObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }
}
