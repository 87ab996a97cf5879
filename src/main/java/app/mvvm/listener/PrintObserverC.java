package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayPrintActivity;

/**
 * PayPrintActivity's observers; the int picks which: 0 charge created (handed to WeChat, or for
 * the wallet its result is asked for at once), 1 spec, 2 express and 3 order request ended.
 */
public final class PrintObserverC implements Observer<Object> {

    public final PayPrintActivity activity;
    public final int which;

    public PrintObserverC(PayPrintActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayPrintActivity a = activity;
        a.dismissLoading();
        if (which != 0) {
            return;
        }
        CashOrderResponse order = (CashOrderResponse) o;
        a.orderId = order.getCrgid();
        a.paymentStep = 0;
        if ("1".equals(a.payType)) {
            a.paymentViewModel.checkPayResult(a, a.orderId);
            return;
        }
        PayManager2.pay(a, true, order);
    }
}
