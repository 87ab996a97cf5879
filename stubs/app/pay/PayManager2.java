package app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.manager.PayManager;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;

/**
 * Stand-in for the payment launcher (WeChat Pay / Alipay SDK calls), which are not available
 * here. It launches nothing and never reports a payment as done: every pay() reports, on the main
 * thread, that the user left without paying (PayCallback.onCancel), so the screen runs its own
 * cancel path and the order stays unpaid on the server.
 */
public class PayManager2 {

    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;

    public static PayManager2 instance;
    public static Context context;
    public static Activity activity;

    /**
     * @param type      1 = WeChat (orderInfo: the order parameters), 2 = Alipay (orderInfo: the
     *                  order string)
     * @param orderInfo what the server returned for the chosen pay type
     */
    public static void pay(int type, String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PayManager.notifyCancel();
            }
        });
    }

    /**
     * Starts paying a server order from a screen: WeChat with the order's WeChat parameters, or
     * Alipay with its order string. Does nothing without an order.
     */
    public static void start(Activity screen, boolean wechat, CashOrderResponse order) {
        if (order == null) {
            return;
        }
        if (instance == null) {
            instance = new PayManager2();
        }
        context = screen;
        activity = screen;
        if (wechat) {
            pay(PAY_WECHAT, String.valueOf(order.getOrderparams4webchat()));
        } else {
            pay(PAY_ALIPAY, order.getOrderstr4alipay());
        }
    }
}
