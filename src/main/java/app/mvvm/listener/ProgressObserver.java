package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.SelectImageActivity;

/**
 * End of a request of SelectImageActivity (0 imageViewModel, 1 processViewModel): the wait
 * dialog closes, whatever the value.
 */
public final class ProgressObserver implements Observer {
    public final SelectImageActivity activity;
    public final int type;

    public ProgressObserver(SelectImageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
