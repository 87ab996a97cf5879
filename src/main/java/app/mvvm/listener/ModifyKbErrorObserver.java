package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

import app.util.ToastUtils;

/**
 * ModifyKbActivity's failures (0 upload, 1 size request, 2 photo request): the loading dialog
 * closes and the message shows.
 */
public final class ModifyKbErrorObserver implements Observer {

    public final ModifyKbActivity activity;
    public final int selector;

    public ModifyKbErrorObserver(ModifyKbActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onChanged(Object value) {
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, ((ErrorBean) value).getErrorMsg());
    }
}
