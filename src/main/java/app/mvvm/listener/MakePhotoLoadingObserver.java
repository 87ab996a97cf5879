/*
 * Closes the photo screen's loading indicator whenever the observed loading LiveData emits.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

public final class MakePhotoLoadingObserver implements Observer {
    public final MakePhotoActivity activity;

    public MakePhotoLoadingObserver(MakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object loadingBoo) {
        MakePhotoActivity a = this.activity;
        // The emitted value must be a Boolean or this cast throws ClassCastException; true and
        // false both lead to dismissLoading.
        Boolean visibleOrNot = (Boolean) loadingBoo;

            a.dismissLoading();

    }
}
