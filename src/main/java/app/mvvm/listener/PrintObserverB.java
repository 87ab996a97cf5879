package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayPrintActivity;

/**
 * PayPrintActivity's observers; the int picks which: 0 pay request ended, 1 spec, 2 express
 * ("-999" = none, not told) and 3 order request failed.
 */
public final class PrintObserverB implements Observer<Object> {

    public final PayPrintActivity activity;
    public final int which;

    public PrintObserverB(PayPrintActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        if (which != 0) {
            ErrorBean error = (ErrorBean) o;
            if (!"-999".equals(error.getErrorCode())) {
                ToastUtils.showErrorToast(activity, error.getErrorMsg());
            }
        }
    }
}
