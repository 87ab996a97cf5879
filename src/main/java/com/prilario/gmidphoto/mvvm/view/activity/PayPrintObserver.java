package com.prilario.gmidphoto.mvvm.view.activity;

import app.pay.PayManager2;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.ExpressBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;

import java.util.List;

/**
 * PayPrintActivity's observers; the int picks which: 0 spec details loaded, 1 pay request failed,
 * 2 express options (the first is chosen), 3 order created (it is paid next), 4 pay result.
 */
public final class PayPrintObserver implements Observer<Object> {

    public final PayPrintActivity activity;
    public final int which;

    public PayPrintObserver(PayPrintActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        final PayPrintActivity a = activity;
        switch (which) {
            case 0:
                a.dismissLoading();
                break;
            case 1:
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            case 2: {
                List<ExpressBean> list = (List<ExpressBean>) o;
                list.get(0).setSelected(true);
                a.selectedExpress = list.get(0);
                a.expressAdapter.setNewData(list);
                a.refreshTotalPrice();
                break;
            }
            case 3:
                a.printOrderNo = (String) o;
                a.submitPrintOrder();
                break;
            case 4: {
                // "1" paid, "0" not settled yet (asked again up to three times, a second apart),
                // anything else failed; paid or failed, the order list shows the order.
                a.paymentStep = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.paymentStep,
                        () -> a.paymentViewModel.checkPayResult(a, a.orderId), a::goToOrders, a::onPayFailed);
                break;
            }
            default:
                break;
        }
    }
}
