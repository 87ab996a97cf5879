package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyFormatActivity;

/**
 * ModifyFormatActivity: the end of the work of either view model (0, 1) closes the wait dialog.
 */
public final class ModifyFormatStatusObserver implements Observer<Object> {
    public final ModifyFormatActivity activity;
    public final int type;

    public ModifyFormatStatusObserver(ModifyFormatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
