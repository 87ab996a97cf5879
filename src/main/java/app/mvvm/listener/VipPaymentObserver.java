/*
 * Starts payment for a VIP order once the server returns it. The screen's payType picks the
 * provider, the order id is saved on the activity, and PayManager2 gets its static context and
 * activity before pay is called.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.pay.PayManager2;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;

public final class VipPaymentObserver implements Observer {

    public final OpenVipActivity activity;

    public VipPaymentObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        CashOrderResponse response = (CashOrderResponse) o;
        // The codes differ between the two sides. payType "1" calls pay with 2 and the order
        // string, payType "2" calls pay with 1 and the text form of the parameter object, and any
        // other payType or a null response does nothing.
        if ("1".equals(activity.payType)) {
            // 支付宝支付
            if (response != null) {
                activity.crgId = response.getCrgid();
                String orderstr4alipay = response.getOrderstr4alipay();
                Context context = activity.context;
                if (PayManager2.instance == null) {
                    PayManager2.instance = new PayManager2();
                }
                PayManager2.context = context;
                // Casting the context to Activity throws if the screen's context is not an
                // Activity.
                PayManager2.activity = (Activity) context;
                PayManager2.pay(2, orderstr4alipay);
            }
        } else if ("2".equals(activity.payType) && response != null) {
            // 微信支付
            activity.crgId = response.getCrgid();
            CashOrderResponse.Orderparams4webchatBean orderparams4webchat = response.getOrderparams4webchat();
            Context context = activity.context;
            if (PayManager2.instance == null) {
                PayManager2.instance = new PayManager2();
            }
            PayManager2.context = context;
            PayManager2.activity = (Activity) context;
            PayManager2.pay(1, orderparams4webchat.toString());
        }
    }
}
