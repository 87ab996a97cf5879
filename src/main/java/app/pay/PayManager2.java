package app.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.manager.EventBusHelper;
import app.util.ToastUtils;

import com.prilario.gmidphoto.mvvm.model.CashOrderResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付: hands a server charge to the pay app. WeChat's reply comes back through
 * WXPayEntryActivity; Alipay's comes back here and is handed to the registered PayCallbacks.
 * pay(type, orderInfo) uses the context and activity set last; pay(screen, weChat, order) sets them.
 */
public class PayManager2 {

    public static PayManager2 instance;
    public static Context context;
    public static Activity activity;

    /**
     * @param type      1 = WeChat (orderInfo: the charge's WeChat parameters as text), 2 = Alipay
     *                  (orderInfo: the order string)
     */
    public static void pay(int type, String orderInfo) {
        if (type == 1) {
            JsonObject params = new JsonParser().parse(orderInfo).getAsJsonObject();
            PayReq req = new PayReq();
            req.appId = params.get("appid").getAsString();
            req.partnerId = params.get("partnerid").getAsString();
            req.prepayId = params.get("prepayid").getAsString();
            req.packageValue = params.get("packagewx").getAsString();
            req.nonceStr = params.get("noncestr").getAsString();
            req.timeStamp = params.get("timestamp").getAsString();
            req.sign = params.get("sign").getAsString();
            IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
            api.registerApp(req.appId);
            // WeChat missing or refusing the request: the payment fails here.
            if (!api.sendReq(req)) {
                EventBusHelper.notifyError();
            }
        } else {
            final Activity payActivity = activity;
            Observable.fromCallable(() -> new PayTask(payActivity).payV2(orderInfo, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PayManager2::onAlipayResult, error -> EventBusHelper.notifyError());
        }
    }

    /**
     * Hands the server's charge to WeChat (weChat true: its WeChat parameters) or to Alipay (its
     * order string), with screen as context and activity.
     */
    public static void pay(Activity screen, boolean weChat, CashOrderResponse order) {
        if (instance == null) {
            instance = new PayManager2();
        }
        context = screen;
        activity = screen;
        if (weChat) {
            pay(1, String.valueOf(order.getOrderparams4webchat()));
        } else {
            pay(2, order.getOrderstr4alipay());
        }
    }

    /**
     * The server's pay status of a charge: "0" (not settled yet) runs query again a second later,
     * at most three times; "1" paid shows 支付成功 and runs paid; anything else failed runs failed,
     * or shows 支付失败 when failed is null. Returns the tries made so far.
     */
    public static int onPayStatus(Activity screen, String status, int tries, Runnable query, Runnable paid, Runnable failed) {
        if ("0".equals(status) && tries < 3) {
            new Handler(Looper.getMainLooper()).postDelayed(query, 1000);
            return tries + 1;
        }
        if ("1".equals(status)) {
            ToastUtils.showToast(screen, "\u652f\u4ed8\u6210\u529f");
            paid.run();
        } else if (failed != null) {
            failed.run();
        } else {
            ToastUtils.showErrorToast(screen, screen.getResources().getString(2131821458));
        }
        return tries;
    }

    // resultStatus 9000 paid, 6001 cancelled by the user, anything else failed.
    private static void onAlipayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            EventBusHelper.notifySuccess();
        } else if ("6001".equals(status)) {
            EventBusHelper.notifyCancel();
        } else {
            EventBusHelper.notifyError();
        }
    }
}
