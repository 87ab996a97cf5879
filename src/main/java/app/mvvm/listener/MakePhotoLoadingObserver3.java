/*
 * Dismisses the make-photo screen's loading indicator on every change of the observed LiveData,
 * whatever the value, including null.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

final public class MakePhotoLoadingObserver3 implements Observer {
    public final MakePhotoActivity activity;

    @Override
    public final void onChanged(Object o) {
        activity.dismissLoading();
    }

    public MakePhotoLoadingObserver3(MakePhotoActivity activity) {
        this.activity = activity;
    }
}
