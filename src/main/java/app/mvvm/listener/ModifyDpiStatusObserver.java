package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.ModifyDpiActivity;

/**
 * ModifyDpiActivity: 0 and 2 the end of a view model's work, which closes the wait dialog;
 * 1 a failure of the spec view model, shown.
 */
public final class ModifyDpiStatusObserver implements Observer<Object> {
    public final ModifyDpiActivity activity;
    public final int type;

    public ModifyDpiStatusObserver(ModifyDpiActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        if (type == 1) {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}
