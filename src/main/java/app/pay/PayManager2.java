package app.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.manager.EventBusHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付: hands a server charge to the pay app. WeChat's reply comes back through
 * WXPayEntryActivity; Alipay's comes back here and is handed to the registered PayCallbacks.
 * Callers set instance, context and activity before pay.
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
