package app.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录
 */
public class WechatUtils {

    /**
     * Starts WeChat OAuth. WeChat answers in wxapi.WXEntryActivity, which reads the pref
     * "login_or_bind_wx" to tell a login from a binding. Returns false when WeChat is missing or
     * the request was not sent.
     */
    public static boolean sendAuthRequest(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还未安装微信客户端");
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        return api.sendReq(req);
    }
}
