package app.mvvm.listener;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;

/**
 * PayLifeActivity's observers; the int picks which: 0 coupons loaded (the life print offers none
 * to pick, so only the loading ends), 1 order created (it is paid next), 2 pay request ended,
 * 3 pay result from the server.
 */
public final class PayLifeDataObserver implements Observer<Object> {

    public final PayLifeActivity activity;
    public final int which;

    public PayLifeDataObserver(PayLifeActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        final PayLifeActivity a = activity;
        switch (which) {
            case 0:
            case 2:
                a.dismissLoading();
                break;
            case 1:
                a.orderId = (String) o;
                a.payOrder();
                break;
            case 3: {
                // "1" paid, "0" not settled yet (asked again up to three times, a second apart),
                // anything else failed; paid or failed, the order list shows the order.
                String status = ((OrderStatusResponse) o).getStatus();
                if ("0".equals(status) && a.payAttempts < 3) {
                    a.payAttempts++;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> a.payViewModel.queryPayResult(a, a.payOrderNo), 1000);
                    return;
                }
                if ("1".equals(status)) {
                    ToastUtils.showToast(a, "\u652f\u4ed8\u6210\u529f");
                } else {
                    ToastUtils.showErrorToast(a, a.getResources().getString(2131821458));
                }
                a.goToOrders();
                break;
            }
            default:
                break;
        }
    }
}
