package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;

/**
 * PayEleBgActivity's error observers; the int names the reporting model: 0 background, 1 order,
 * 2 pay. Each error ends the loading and is shown.
 */
public final class PayEleBgErrorObserver implements Observer<Object> {

    public final PayEleBgActivity activity;
    public final int which;

    public PayEleBgErrorObserver(PayEleBgActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0:
                // The background config is optional: the configured prices stay.
                activity.dismissLoading();
                if ("999".equals(((ErrorBean) o).getErrorCode())) {
                    ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                }
                break;
            case 1:
            case 2:
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
