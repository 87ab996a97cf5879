package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * PhotoRepairActivity: the end of a request of the repair view model (0), and the spec options
 * (1) and user info (2) the other two deliver; each closes the wait dialog.
 */
public final class ResultLoadingObserver implements Observer<Object> {
    public final PhotoRepairActivity activity;
    public final int type;

    public ResultLoadingObserver(PhotoRepairActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
