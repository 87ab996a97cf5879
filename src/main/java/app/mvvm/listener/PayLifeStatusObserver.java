/*
 * Closes PayLifeActivity's loading on each notification. Only type 2 reads the payload, casting it
 * to ErrorBean, so types 0 and 1 accept any value, null included.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;

/**
 * PayLifeActivity's observers; the int picks which: 0 coupons and 1 order request ended, 2 pay
 * request failed.
 */
public final class PayLifeStatusObserver implements Observer<Object> {

    public final PayLifeActivity activity;
    public final int which;

    public PayLifeStatusObserver(PayLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        activity.dismissLoading();
        // Other types never show a message.
        if (which == 2) {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}
