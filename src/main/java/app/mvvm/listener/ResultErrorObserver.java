package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoRepairActivity;

/**
 * PhotoRepairActivity: 0 a failure of the upload or the tool, shown to the user; 1 and 2 the end
 * of a request of the spec and order view models, which closes the wait dialog.
 */
public final class ResultErrorObserver implements Observer<Object> {
    public final PhotoRepairActivity activity;
    public final int type;

    public ResultErrorObserver(PhotoRepairActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        if (type == 0) {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}
