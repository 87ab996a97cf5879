package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.databinding.ConstraintBannerBinding;
import app.manager.EventBusHelper;
import app.network.ApiClient;
import server.StubServer;

/**
 * Electronic orders, pay screens and VIP: each screen shows what the stand-in serves, starts a
 * payment through PayManager2, and only a pay reply delivered to WXPayEntryActivity (with the
 * stand-in marking the charge paid) makes anything paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        JsonObject boot = new JsonParser().parse(ApiClient.getApiService().reportActive(new HashMap<>()).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model");
        TestApp.prefs().edit().putString("app_config", boot.toString()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        EventBusHelper.payCallbacks.clear();
    }

    /** WeChat's reply to a payment, delivered to WXPayEntryActivity the way WeChat starts it. */
    private static void weChatReplies(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        assertTrue(entry.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<OpenVipActivity> openVip() {
        ActivityController<OpenVipActivity> vip = Robolectric.buildActivity(OpenVipActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    @Test
    public void vipPageListsThePlansAndAsksALoggedOutUserToLogIn() {
        OpenVipActivity vip = openVip().get();
        assertEquals(3, vip.adapter.getData().size());
        assertEquals("19.9", vip.adapter.getData().get(0).getRmb());
        assertEquals("1", vip.time);

        ((ConstraintBannerBinding) vip.binding).textThird.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests("/v2base/business/openvip").isEmpty());
    }

    @Test
    public void vipPaidThroughWeChatMakesTheUserVip() throws Exception {
        String uid = Accounts.login(server, "13800000031");
        ActivityController<OpenVipActivity> controller = openVip();
        OpenVipActivity vip = controller.get();
        // The page offers no pay-type choice; WeChat is its "2".
        vip.payType = "2";
        ((ConstraintBannerBinding) vip.binding).textThird.performClick();
        TestApp.waitFor(() -> vip.crgId != null);
        assertEquals("1", server.requests("/v2base/business/openvip").get(0).get("time"));
        // No WeChat here: the launcher reports the payment failed until WeChat's own reply comes.
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("2", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));

        assertTrue(server.markOrderPaid(vip.crgId));
        weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> TestApp.prefs().getString("user_rich", "").contains("\"isvalidvip\":\"1\""));
        assertEquals("1", server.user(uid).get("isvalidvip"));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void vipPaymentThatAlipayCancelsStaysUnpaid() throws Exception {
        String uid = Accounts.login(server, "13800000032");
        OpenVipActivity vip = openVip().get();
        ((ConstraintBannerBinding) vip.binding).textThird.performClick();
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        Map<String, String> update = server.requests("/v2base/business/updatecrgstatus").get(0);
        assertEquals("20", update.get("status"));
        assertEquals(vip.crgId, update.get("crgid"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse("1".equals(server.user(uid).get("isvalidvip")));
        assertFalse(vip.isFinishing());
    }
}
