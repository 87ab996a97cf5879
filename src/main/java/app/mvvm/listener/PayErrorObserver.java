package app.mvvm.listener;

import app.pay.PayManager2;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeFreeActivity;

/**
 * PayLifeFreeActivity's observers; the int picks which: 0 coupons failed ("-999" = none, not
 * told), 1 order not created, 2 pay result from the server.
 */
public final class PayErrorObserver implements Observer<Object> {

    public final PayLifeFreeActivity activity;
    public final int which;

    public PayErrorObserver(PayLifeFreeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        final PayLifeFreeActivity a = activity;
        if (which != 2) {
            a.dismissLoading();
            ErrorBean error = (ErrorBean) o;
            if (!"-999".equals(error.getErrorCode())) {
                ToastUtils.showErrorToast(a, error.getErrorMsg());
            }
            return;
        }
        // "1" paid, "0" not settled yet (asked again up to three times, a second apart), anything
        // else failed; paid or failed, the order list shows the order.
        a.payState = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payState,
                () -> a.payViewModel.reportPayment(a, a.payOrderNo), a::navigateToOrders, a::onPaySuccess);
    }
}
