package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleToolActivity;

/**
 * View-model observers of several screens, one class: the screen (the activity passed in) and the
 * int pick the handling. Screens: PayEleToolActivity (0 order to pay, 1 photo saved, 2 order
 * error, 3 pay status error).
 */
public final class ActivityObserver implements Observer<Object> {

    public final Object activity;
    public final int which;

    public ActivityObserver(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof PayEleToolActivity) {
            onPayEleTool((PayEleToolActivity) activity, o);
        }
    }

    private void onPayEleTool(PayEleToolActivity a, Object o) {
        switch (which) {
            case 0: {
                // 支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.orderId = order.getCrgid();
                a.pendingPayState = 0;
                if (PayManager2.instance == null) {
                    PayManager2.instance = new PayManager2();
                }
                PayManager2.context = a;
                PayManager2.activity = a;
                if ("1".equals(a.payType)) {
                    PayManager2.pay(1, String.valueOf(order.getOrderparams4webchat()));
                } else {
                    PayManager2.pay(2, order.getOrderstr4alipay());
                }
                break;
            }
            case 1:
                // 保存完成: the saved file's path.
                a.dismissLoading();
                ToastUtils.showToast(a, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                break;
            case 2:
            case 3:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
