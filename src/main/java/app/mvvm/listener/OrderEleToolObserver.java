package app.mvvm.listener;


import androidx.lifecycle.Observer;

import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;

/**
 * OrderEleToolActivity's view-model observers (second group); the int picks which: 0 tool order to
 * pay, 1 order loaded, 2 config loaded, 3 pay status.
 */
public final class OrderEleToolObserver implements Observer<Object> {

    public final OrderEleToolActivity activity;
    public final int which;

    public OrderEleToolObserver(OrderEleToolActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleToolActivity a = activity;
        switch (which) {
            case 0: {
                // 支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.productId = order.getCrgid();
                a.payStatus = 0;
                PayManager2.pay(a, "1".equals(a.selectedMode), order);
                break;
            }
            case 1:
            case 2:
                a.dismissLoading();
                break;
            case 3: {
                // 支付结果: "1" paid, "0" not settled yet (asked again up to three times, a second
                // apart), anything else failed.
                a.dismissLoading();
                a.payStatus = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payStatus,
                        () -> a.payViewModel.queryPayResult(a, a.productId), () -> {
                    a.flowType = "1";
                    a.updateViewState();
                }, null);
                break;
            }
            default:
                break;
        }
    }
}
