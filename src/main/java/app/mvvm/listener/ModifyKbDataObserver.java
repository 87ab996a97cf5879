/*
 * Closes the kb activity's wait dialog whenever one of its data streams delivers. Neither the
 * payload nor the type is read, so types 0 and 1 behave alike.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

/**
 * ModifyKbActivity: spec details (0) or background colours (1) arrived; the wait dialog closes.
 */
public final class ModifyKbDataObserver implements Observer<Object> {
    public final ModifyKbActivity activity;
    public final int type;

    public ModifyKbDataObserver(ModifyKbActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
    }
}
