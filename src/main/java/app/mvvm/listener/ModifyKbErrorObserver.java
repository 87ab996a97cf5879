package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyKbActivity;

/**
 * ModifyKbActivity: a failure of any of its view models (0, 1, 2) closes the wait dialog and is
 * shown.
 */
public final class ModifyKbErrorObserver implements Observer<Object> {
    public final ModifyKbActivity activity;
    public final int type;

    public ModifyKbErrorObserver(ModifyKbActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
    }
}
