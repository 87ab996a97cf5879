package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.CuttingSpecActivity;

/**
 * CuttingSpecActivity: the end of the spec list (0) or of the upload (1) closes the wait dialog.
 */
public final class LoadingObserver implements Observer<Object> {
    public final CuttingSpecActivity activity;
    public final int type;

    public LoadingObserver(CuttingSpecActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
