package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeFreeActivity;

/**
 * PayLifeFreeActivity's observers; the int picks which: 0 coupons loaded (the free print offers
 * none to pick, so only the loading ends), 1 order created (its postage is paid next), 2 charge
 * created, 3 pay request ended.
 */
public final class PayStateObserver implements Observer<Object> {

    public final PayLifeFreeActivity activity;
    public final int which;

    public PayStateObserver(PayLifeFreeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayLifeFreeActivity a = activity;
        switch (which) {
            case 1:
                a.orderId = (String) o;
                a.submitPrint();
                break;
            case 2: {
                // "1" = WeChat; "2" = the wallet, which the server settles itself: its result is
                // asked for at once.
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.payOrderNo = order.getCrgid();
                a.payState = 0;
                if ("2".equals(a.selectedType)) {
                    a.reportPayment();
                    break;
                }
                PayManager2.pay(a, true, order);
                break;
            }
            default:
                a.dismissLoading();
                break;
        }
    }
}
