package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperLifeActivity;

/**
 * OrderPaperLifeActivity's observers; the int picks which: 0 address saved, 1 pay order created
 * (handed to the pay app), 2 pay request ended.
 */
public final class PayStatusObserver implements Observer<Object> {

    public final OrderPaperLifeActivity activity;
    public final int which;

    public PayStatusObserver(OrderPaperLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderPaperLifeActivity a = activity;
        switch (which) {
            case 0:
                // 收货地址已保存
                OrderObserver.showAddress(a);
                break;
            case 1: {
                // 支付订单: handed to the pay app ("2" = WeChat, "1" = Alipay).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.payOrderNo = order.getCrgid();
                a.payStatus = 0;
                PayManager2.pay(a, "2".equals(a.payType), order);
                break;
            }
            case 2:
                a.dismissLoading();
                break;
            default:
                break;
        }
    }
}
