package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;

/**
 * ModifyDpiActivity: 0 spec details and 1 a saved photo of the other view models arrive; the wait
 * dialog closes.
 */
public final class ModifyDpiErrorObserver implements Observer<Object> {
    public final ModifyDpiActivity activity;
    public final int type;

    public ModifyDpiErrorObserver(ModifyDpiActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
