/*
 * Relays the paper-cutting pay screen's results. Type 0 stores the order id and calls createOrder,
 * and type 3 takes the first coupon's id. Every other type only closes the loading, while types 0
 * and 3 leave it as it is.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.CouponsResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

/**
 * Observers of the paper-cutting pay screen, one class: 0 the created order's id, which is then
 * paid; 3 the user's coupons; 1, 2, 4, 5 a request ended.
 */
public final class PayResultObserver2 implements Observer<Object> {

    public final PayPaperCuttingActivity activity;
    public final int which;

    public PayResultObserver2(PayPaperCuttingActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0:
                activity.orderId = (String) o;
                activity.createOrder();
                break;
            case 3: {
                CouponsResponse coupons = (CouponsResponse) o;
                // A null or empty coupon list leaves couponId as it was. Otherwise only the first
                // coupon counts: with two coupons, the first one's yhqid is kept.
                if (coupons.getCouponList() != null && !coupons.getCouponList().isEmpty()) {
                    activity.couponId = coupons.getCouponList().get(0).getYhqid();
                }
                break;
            }
            // Covers 1, 2, 4, 5 and any other value.
            default:
                activity.dismissLoading();
                break;
        }
    }
}
