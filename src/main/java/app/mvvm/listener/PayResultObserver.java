/*
 * Mirrors PayLifeStatusObserver for PayLifeFreeActivity. Each notification closes the loading
 * first, and only type 2 casts the payload to ErrorBean and toasts its message.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeFreeActivity;

/**
 * PayLifeFreeActivity's observers; the int picks which: 0 coupons and 1 order request ended,
 * 2 pay request failed.
 */
public final class PayResultObserver implements Observer<Object> {

    public final PayLifeFreeActivity activity;
    public final int which;

    public PayResultObserver(PayLifeFreeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        // Dismissing before the type check means an ended request of any type never leaves the
        // dialog up.
        activity.dismissLoading();
        if (which == 2) {
            ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
        }
    }
}
