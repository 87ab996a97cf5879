package app.mvvm.listener;


import androidx.lifecycle.Observer;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.prilario.gmidphoto.mvvm.model.SpecDetailsResponse;

/**
 * View-model observers of several screens, one class: the screen (the activity passed in) and the
 * int pick the handling. Screens: OrderEleBgActivity (0-3), OrderPaperPrintActivity (0-2),
 * PayPaperCuttingActivity (0-5).
 */
public final class StatusObserver implements Observer<Object> {

    public final Object activity;
    public final int which;

    public StatusObserver(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof OrderEleBgActivity) {
            onOrderEleBg((OrderEleBgActivity) activity, o);
        } else if (activity instanceof OrderPaperPrintActivity) {
            onOrderPaperPrint((OrderPaperPrintActivity) activity, o);
        } else if (activity instanceof PayPaperCuttingActivity) {
            onPayPaperCutting((PayPaperCuttingActivity) activity, o);
        }
    }

    private void onPayPaperCutting(PayPaperCuttingActivity a, Object o) {
        switch (which) {
            case 0:
                // 规格详情: its print prices; the page is priced once the express fee is known too.
                a.specDetails = (SpecDetailsResponse) o;
                if (a.expressBean != null) {
                    a.refreshPrice();
                }
                break;
            case 2:
            case 5:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                // 1, 3, 4: a request of the order, spec or coupon model ended.
                a.dismissLoading();
                break;
        }
    }

    private void onOrderPaperPrint(final OrderPaperPrintActivity a, Object o) {
        switch (which) {
            case 0:
            case 1:
                a.dismissLoading();
                break;
            case 2: {
                // 支付结果 from the server: "1" paid, "0" not settled yet (asked again up to three
                // times, a second apart), anything else failed.
                a.dismissLoading();
                a.payStatus = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payStatus,
                        () -> a.paymentViewModel.queryPayResult(a, a.paymentId), () -> a.orderViewModel.getOrderDetail(a, a.orderId), null);
                break;
            }
            default:
                break;
        }
    }

    private void onOrderEleBg(OrderEleBgActivity a, Object o) {
        switch (which) {
            case 0: {
                // 支付订单: the server's order is handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.paymentOrderId = order.getCrgid();
                a.retryCount = 0;
                PayManager2.pay(a, "1".equals(a.payType), order);
                break;
            }
            case 1:
                ToastUtils.showToast(a, (String) o);
                break;
            case 2:
                a.dismissLoading();
                break;
            case 3:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            default:
                break;
        }
    }
}
