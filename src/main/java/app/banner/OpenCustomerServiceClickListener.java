/*
 * On tap, asks the WeChat open SDK to open a customer-service chat for the stored corpId and url,
 * then reports by toast. The API object is created afresh on each click with the app id from
 * AppConfig.
 */
package app.banner;

import android.view.View;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilario.gmidphoto.mvvm.view.adapter.ServiceMessageAdapter;

import app.config.AppConfig;
import app.util.ToastUtils;

/**
 * 打开客服
 */
public final class OpenCustomerServiceClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final String corpId;
    public final String url;

    public OpenCustomerServiceClickListener(ServiceMessageAdapter adapter, String corpId, String url) {
        this.adapter = adapter;
        this.corpId = corpId;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        IWXAPI api = WXAPIFactory.createWXAPI(view.getContext(), AppConfig.wechatAppId);
        boolean installed = api.isWXAppInstalled();
        boolean opened = false;
        // 需要已安装且支持客服会话的微信版本
        if (installed && api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
            // opened is set once sendReq has been called, whatever sendReq returns, so the second
            // toast reflects only that the request was sent.
            opened = true;
        }
        if (!opened) {
            ToastUtils.showToast(view.getContext(), "未安装微信或安装的版本不支持");
        } else {
            ToastUtils.showToast(view.getContext(), "正在打开官方客服微信");
        }
    }
}
