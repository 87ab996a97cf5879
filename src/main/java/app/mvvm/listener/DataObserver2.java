package app.mvvm.listener;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;

/**
 * OrderEleToolActivity's view-model observers (second group); the int picks which: 0 tool order to
 * pay, 1 order loaded, 2 config loaded, 3 pay status.
 */
public final class DataObserver2 implements Observer<Object> {

    public final OrderEleToolActivity activity;
    public final int which;

    public DataObserver2(OrderEleToolActivity activity, int which) {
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
                if (PayManager2.instance == null) {
                    PayManager2.instance = new PayManager2();
                }
                PayManager2.context = a;
                PayManager2.activity = a;
                if ("1".equals(a.selectedMode)) {
                    PayManager2.pay(1, String.valueOf(order.getOrderparams4webchat()));
                } else {
                    PayManager2.pay(2, order.getOrderstr4alipay());
                }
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
                String status = ((OrderStatusResponse) o).getStatus();
                if ("1".equals(status)) {
                    ToastUtils.showToast(a, "\u652f\u4ed8\u6210\u529f");
                    a.flowType = "1";
                    a.updateViewState();
                } else if ("0".equals(status) && a.payStatus < 3) {
                    a.payStatus++;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            a.payViewModel.queryPayResult(a, a.productId);
                        }
                    }, 1000);
                } else {
                    ToastUtils.showErrorToast(a, a.getResources().getString(2131821458));
                }
                break;
            }
            default:
                break;
        }
    }
}
