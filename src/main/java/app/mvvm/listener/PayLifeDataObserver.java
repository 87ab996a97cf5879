package app.mvvm.listener;

import app.pay.PayManager2;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;

/**
 * PayLifeActivity's observers; the int picks which: 0 coupons loaded (the life print offers none
 * to pick, so only the loading ends), 1 order created (it is paid next), 2 pay request ended,
 * 3 pay result from the server.
 */
public final class PayLifeDataObserver implements Observer<Object> {

    public final PayLifeActivity activity;
    public final int which;

    public PayLifeDataObserver(PayLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        final PayLifeActivity a = activity;
        switch (which) {
            case 0:
            case 2:
                a.dismissLoading();
                break;
            case 1:
                a.orderId = (String) o;
                a.payOrder();
                break;
            case 3: {
                // "1" paid, "0" not settled yet (asked again up to three times, a second apart),
                // anything else failed; paid or failed, the order list shows the order.
                a.payAttempts = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payAttempts,
                        () -> a.payViewModel.queryPayResult(a, a.payOrderNo), a::goToOrders, () -> {
                    ToastUtils.showErrorToast(a, a.getResources().getString(2131821458));
                    a.goToOrders();
                });
                break;
            }
            default:
                break;
        }
    }
}
