package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

/**
 * ModifyKbActivity's loaded data (0 the spec, 1 the background colours): the request has ended,
 * so the loading dialog closes.
 */
public final class ModifyKbDataObserver implements Observer {

    public final ModifyKbActivity activity;
    public final int selector;

    public ModifyKbDataObserver(ModifyKbActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onChanged(Object value) {
        activity.dismissLoading();
    }
}
