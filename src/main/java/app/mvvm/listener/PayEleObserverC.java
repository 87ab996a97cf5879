package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

/**
 * PayEleCuttingActivity's error observers; the int names the reporting model: 0 photo, 1 order,
 * 2 pay. The loading ends and the error is shown (member info only on a network failure).
 */
public final class PayEleObserverC implements Observer<Object> {

    public final PayEleCuttingActivity activity;
    public final int which;

    public PayEleObserverC(PayEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        ErrorBean error = (ErrorBean) o;
        switch (which) {
            case 0:
                if ("999".equals(error.getErrorCode())) {
                    ToastUtils.showErrorToast(activity, error.getErrorMsg());
                }
                break;
            case 1:
            case 2:
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, error.getErrorMsg());
                break;
            default:
                break;
        }
    }
}
