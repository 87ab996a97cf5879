/*
 * Routes PayLifeActivity's failure and charge streams. Types 0 and 1 close the loading and show
 * the ErrorBean message unless its code is "-999". Type 2 stores the charge's crgid as payOrderNo
 * and resets payAttempts to 0 for the status retries that follow. It then hands the charge to
 * PayManager2.pay.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;

/**
 * PayLifeActivity's observers; the int picks which: 0 coupons failed ("-999" = none, not told),
 * 1 order not created, 2 charge created (handed to the pay app).
 */
public final class PayLifeErrorObserver implements Observer<Object> {

    public final PayLifeActivity activity;
    public final int which;

    public PayLifeErrorObserver(PayLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayLifeActivity a = activity;
        switch (which) {
            case 0:
            case 1: {
                a.dismissLoading();
                ErrorBean error = (ErrorBean) o;
                if (!"-999".equals(error.getErrorCode())) {
                    ToastUtils.showErrorToast(a, error.getErrorMsg());
                }
                break;
            }
            case 2: {
                // 支付订单: "2" = WeChat, "1" = Alipay.
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                // The later pay-status query sends payOrderNo, so it is stored before paying.
                a.payOrderNo = order.getCrgid();
                a.payAttempts = 0;
                // The flag is true only for payType "2"; any other value, null included, takes the
                // other branch.
                PayManager2.pay(a, "2".equals(a.payType), order);
                break;
            }
            default:
                break;
        }
    }
}
