package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

/**
 * OrderEleCuttingActivity's view-model observers (second group); the int picks which: 0 pay
 * message, 1 order error, 2 download finished, 3 order to pay.
 */
public final class ViewModelObserverB implements Observer<Object> {

    public final OrderEleCuttingActivity activity;
    public final int which;

    public ViewModelObserverB(OrderEleCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        OrderEleCuttingActivity a = activity;
        switch (which) {
            case 0:
                // The pay model's messages are its errors, which ViewModelObserverC 0 shows.
                a.dismissLoading();
                break;
            case 1:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 2:
                a.dismissLoading();
                break;
            case 3: {
                // 支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.payOrderId = order.getCrgid();
                a.payState = 0;
                PayManager2.pay(a, "1".equals(a.payTypeDefault), order);
                break;
            }
            default:
                break;
        }
    }
}
