package app.mvvm.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PaperCuttingObserver;

import app.pay.PayManager2;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleToolActivity;

/**
 * View-model observers of several screens, one class: the screen (the activity passed in) and the
 * int pick the handling. Screens: PayEleToolActivity (0 order to pay, 1 photo saved, 2 order
 * error, 3 pay status error), OrderPaperCuttingActivity (0 pay and 1 order request ended, 2 default
 * address, 3 print charge created).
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
        } else if (activity instanceof OrderPaperCuttingActivity) {
            onOrderPaperCutting((OrderPaperCuttingActivity) activity, o);
        }
    }

    private void onOrderPaperCutting(OrderPaperCuttingActivity a, Object o) {
        switch (which) {
            case 0:
            case 1:
                a.dismissLoading();
                break;
            case 2: {
                // 默认地址: it fills the receiver while the order has none (saved with the order
                // only once the user picks an address).
                AddressResponse address = (AddressResponse) o;
                if (TextUtils.isEmpty(a.receiverAddress)) {
                    a.receiverName = address.getPeople();
                    a.receiverPhone = address.getPhonenum();
                    a.receiverAddress = ImageLoader.concat(address.getLocation(), address.getAddress());
                    PaperCuttingObserver.showAddress(a);
                }
                break;
            }
            case 3:
                // The charges of both buttons arrive on one LiveData: this one pays the print.
                if (a.singlePurchaseSelected) {
                    payPaperCutting(a, (CashOrderResponse) o);
                }
                break;
            default:
                break;
        }
    }

    /** 支付订单: handed to the pay app ("2" = WeChat, "1" = Alipay). */
    static void payPaperCutting(OrderPaperCuttingActivity a, CashOrderResponse order) {
        a.dismissLoading();
        a.photoId = order.getCrgid();
        a.payStep = 0;
        PayManager2.pay(a, "2".equals(a.payType), order);
    }

    private void onPayEleTool(PayEleToolActivity a, Object o) {
        switch (which) {
            case 0: {
                // 支付订单: handed to the pay app ("1" = WeChat row).
                a.dismissLoading();
                CashOrderResponse order = (CashOrderResponse) o;
                a.orderId = order.getCrgid();
                a.pendingPayState = 0;
                PayManager2.pay(a, "1".equals(a.payType), order);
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
