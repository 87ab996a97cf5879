/*
 * Receives payment results from the WeChat SDK. onCreate and onNewIntent both pass their intent to
 * handleIntent, which calls onResp. For pay responses, a success, a cancel or a communication
 * error calls onSuccess, onCancel or onError on each callback in EventBusHelper's static
 * payCallbacks list, and then the activity finishes. An auth denial finishes without notifying
 * anyone.
 */
package com.prilario.gmidphoto.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.manager.EventBusHelper;
import app.manager.PayCallback;

import app.config.AppConfig;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate before the first intent is handled; onNewIntent relies on it being set.
     */
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        wxApi.handleIntent(getIntent(), WXPayEntryActivity.this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() matched to the intent being handled, since a reused activity would
        // otherwise still return the first intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        int type = baseResp.getType();
        // Error codes outside these four cases are ignored, and the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //用户同意
            {
                // Only pay responses are handled here; any other type leaves the activity open.
                switch (type) {
                    case ConstantsAPI.COMMAND_PAY_BY_WX://支付
                        EventBusHelper.instance();
                        // Callbacks are notified in list order, and all of them run before finish
                        // is called.
                        for (PayCallback payCallback : EventBusHelper.payCallbacks) {
                            payCallback.onSuccess();
                        }
                        finish();
                        break;
                }
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝授权
            {
                // A denial finishes without calling any PayCallback, so listeners get no
                // notification for this outcome.
                finish();
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
            {
                switch (type) {
                    case ConstantsAPI.COMMAND_PAY_BY_WX://支付
                        EventBusHelper.instance();
                        for (PayCallback payCallback : EventBusHelper.payCallbacks) {
                            payCallback.onCancel();
                        }
                        finish();
                        break;
                }
                break;
            }
            case BaseResp.ErrCode.ERR_COMM: {
                switch (type) {
                    case ConstantsAPI.COMMAND_PAY_BY_WX://支付
                        EventBusHelper.instance();
                        for (PayCallback payCallback : EventBusHelper.payCallbacks) {
                            payCallback.onError();
                        }
                        finish();
                        break;
                }
                break;
            }
        }
    }
}
