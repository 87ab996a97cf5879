package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

/**
 * ModifyKbActivity's results (0 the uploaded photo's address, 1 and 2 a finished photo): the
 * loading dialog closes and the screen keeps the latest one as its output.
 */
public final class ModifyKbResultObserver implements Observer {

    public final ModifyKbActivity activity;
    public final int selector;

    public ModifyKbResultObserver(ModifyKbActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onChanged(Object value) {
        activity.dismissLoading();
        activity.outputPath = (String) value;
    }
}
