package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;

/**
 * PayEleCuttingActivity's view-model observers (second group); the int picks which: 0 VIP order to
 * pay, 1 save failed, 2 photo order failed, 3 save order to pay.
 */
public final class PayEleObserverB implements Observer<Object> {

    public final PayEleCuttingActivity activity;
    public final int which;

    public PayEleObserverB(PayEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        PayEleCuttingActivity a = activity;
        switch (which) {
            case 0:
            case 3: {
                // 支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.orderNo = order.getCrgid();
                a.payStatus = 0;
                PayManager2.pay(a, "1".equals(a.payType), order);
                break;
            }
            case 1:
            case 2:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
