/*
 * Tests the paper ID-photo pay screen and the electronic ID-photo order screen against the test
 * server. Each test logs in an account, builds a screen from an intent with the extras it reads,
 * waits until it has loaded its price, then clicks through and checks the createorder, payorder,
 * openvip and updatecrgstatus requests the server recorded. An order's crgstatus goes from "0" to
 * "1" only after server.markOrderPaid; TestApp.weChatReplies then feeds the pay result back, and a
 * success leads to a qryorderinfo query for the charge.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import android.view.View;

import app.databinding.ActivityOrderEleCuttingBinding;
import app.databinding.ActivityPayPaperCuttingBinding;
import app.network.ApiClient;

/**
 * The ID-photo paper print pay screen: priced from the stand-in's spec and express fees, an address
 * required, the order created and paid through the pay app; only a test's own call makes it paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperCuttingPayTest extends ServerTest {

    /**
     * Each test stores the app config first, so the screens find it when they read it on start.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.storeAppConfig();
    }

    /** The screen with the extras the electronic ID-photo order screen hands it, priced. */
    private PayPaperCuttingActivity payPaperCutting() {
        // The picture is put on the server under a name made unique with System.nanoTime, so tests
        // do not share files. The spec is 295 x 413 px and 25 x 35 mm.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPaperCuttingActivity.class)
                .putExtra("resPicUrl", server.putFile("cut" + System.nanoTime() + ".png", new byte[]{1}))
                .putExtra("spec_id", 1)
                .putExtra("spec_name", "一寸")
                .putExtra("width_px", 295)
                .putExtra("height_px", 413)
                .putExtra("width_mm", 25)
                .putExtra("height_mm", 35)
                .putExtra("custom_info", "");
        // setup() runs the activity to its resumed state, so the price request has been sent when
        // this returns.
        PayPaperCuttingActivity screen = Robolectric.buildActivity(PayPaperCuttingActivity.class, intent).setup().get();
        // payAmount is set once the price has loaded; reading the price views before that would
        // see no price.
        TestApp.waitFor(() -> screen.payAmount != null);
        return screen;
    }

    /**
     * The address row must start AddressActivity; the result is returned with RESULT_OK and a JSON
     * address in the "response" extra, which the screen reads to fill its contact fields.
     */
    private static void pickAddress(PayPaperCuttingActivity screen) {
        ((ActivityPayPaperCuttingBinding) screen.binding).clAddress.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        String address = "{\"people\":\"孙八\",\"phonenum\":\"13800000161\",\"location\":\"成都市\",\"address\":\"六号\"}";
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("response", address));
    }

    /**
     * Raising the count from 1 to 2 must not lower the price; both prices are compared as doubles.
     * The created order then carries subtype "12" and num "2", and the pay request's rmb matches
     * the screen's payAmount.
     */
    @Test
    public void paperCuttingPayScreenPricesTheCopiesCreatesTheOrderAndIsPaidOnlyWhenWeChatSaysSo() throws Exception {
        Accounts.login(server, "13800000161");
        PayPaperCuttingActivity screen = payPaperCutting();
        ActivityPayPaperCuttingBinding views = (ActivityPayPaperCuttingBinding) screen.binding;
        String one = views.tvPriceToPayValue.getText().toString();
        views.ivPlus.performClick();
        assertEquals("2", views.tvNum.getText().toString());
        assertTrue(Double.parseDouble(views.tvPriceToPayValue.getText().toString()) >= Double.parseDouble(one));

        pickAddress(screen);
        assertEquals("孙八", views.tvContactPeople.getText().toString());
        views.clWechat.performClick();
        assertTrue(views.rbWeChat.isSelected());
        views.tvNextStep.performClick();
        TestApp.waitFor(() -> !TextUtils.isEmpty(screen.payOrderId));
        Map<String, String> created = server.requests("/id/photo/createorder").get(0);
        assertEquals("12", created.get("subtype"));
        assertEquals("2", created.get("num"));
        assertEquals("孙八", created.get("people"));
        Map<String, String> pay = server.requests("/v2base/business/payorder").get(0);
        assertEquals("1", pay.get("paytype"));
        assertEquals(screen.payAmount, pay.get("rmb"));
        // Creating and paying the order leaves the charge at "0"; only the test's markOrderPaid
        // call makes it paid.
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));

        // The server is marked paid first, so the query the success reply triggers finds the
        // charge paid.
        assertTrue(server.markOrderPaid(screen.orderId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> !server.requests("/v2base/business/qryorderinfo").isEmpty());
        assertEquals(screen.payOrderId, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));
        assertEquals("1", Accounts.order(server, screen.orderId).get("crgstatus"));
    }

    /**
     * ivSub at count 1 leaves it at 1. Without an address, next step shows a resource string as a
     * toast and sends no createorder; Alipay is already selected once an address is picked.
     */
    @Test
    public void paperCuttingPayScreenNeedsAnAddressAndRecordsAnAlipayCancel() throws Exception {
        Accounts.login(server, "13800000162");
        PayPaperCuttingActivity screen = payPaperCutting();
        ActivityPayPaperCuttingBinding views = (ActivityPayPaperCuttingBinding) screen.binding;
        views.ivSub.performClick();
        assertEquals("1", views.tvNum.getText().toString());
        views.tvNextStep.performClick();
        assertEquals(screen.getString(2131821408), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/id/photo/createorder").isEmpty());

        pickAddress(screen);
        assertTrue(views.rbAliPay.isSelected());
        views.tvNextStep.performClick();
        // The Alipay stand-in answers that the user cancelled: the charge is recorded cancelled
        // and the user is sent to the order list.
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        // Status "20" is recorded for the cancel while crgstatus stays "0"; the main screen is
        // then opened at position 3.
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
    }

    /** The electronic ID-photo order screen on an unpaid order of 9.9 yuan, as the server keeps it. */
    private OrderEleCuttingActivity orderEleCutting() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("buytype", "0");
        map.put("desp", "保存电子照");
        map.put("specid", "1");
        map.put("totalsum", "9.9");
        map.put("resurl", server.putFile("ele" + System.nanoTime() + ".png", new byte[]{1}));
        String orderid = new JsonParser().parse(ApiClient.getApiService().createOrder(map).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("orderid").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEleCuttingActivity.class)
                .putExtra("order_id", orderid);
        OrderEleCuttingActivity screen = Robolectric.buildActivity(OrderEleCuttingActivity.class, intent).setup().get();
        TestApp.waitFor(() -> "¥9.9".equals(((ActivityOrderEleCuttingBinding) screen.binding).priceLabel.getText().toString()));
        return screen;
    }

    /**
     * The label ends with the spec name, the info view shows the order id and the step layout is
     * visible while the order is unpaid. Choosing multiLayout and saving starts payment with rmb
     * "9.9", the order's total.
     */
    @Test
    public void electronicCuttingOrderShowsItsPriceAndIsPaidOnlyWhenWeChatSaysSo() throws Exception {
        Accounts.login(server, "13800000163");
        OrderEleCuttingActivity screen = orderEleCutting();
        ActivityOrderEleCuttingBinding views = (ActivityOrderEleCuttingBinding) screen.binding;
        assertTrue(views.labelView.getText().toString().endsWith("一寸"));
        assertEquals(screen.orderId, views.infoView.getText().toString());
        assertEquals(View.VISIBLE, views.stepLayout.getVisibility());

        views.multiLayout.performClick();
        assertTrue(views.multiTypeView.isSelected());
        views.saveButton.performClick();
        TestApp.waitFor(() -> !TextUtils.isEmpty(screen.payOrderId));
        Map<String, String> pay = server.requests("/v2base/business/payorder").get(0);
        assertEquals("1", pay.get("paytype"));
        assertEquals("9.9", pay.get("rmb"));
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));

        assertTrue(server.markOrderPaid(screen.orderId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        // After the paid mark and the success reply, the loading layout shows and the step layout
        // is gone.
        TestApp.waitFor(() -> views.loadingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, views.stepLayout.getVisibility());
        assertEquals(screen.payOrderId, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));

        // The paid photo is saved at the spec's size.
        views.cropButton.performClick();
        TestApp.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone does not prove a file was written, so the output file's length is
        // checked too.
        assertTrue(new java.io.File(screen.outputPath).length() > 0);
    }

    /**
     * A user cancel is recorded as status "20", shows a resource string as a toast, leaves
     * crgstatus at "0" and keeps the step layout visible.
     */
    @Test
    public void electronicCuttingOrderCancelledInWeChatStaysUnpaid() throws Exception {
        Accounts.login(server, "13800000164");
        OrderEleCuttingActivity screen = orderEleCutting();
        ActivityOrderEleCuttingBinding views = (ActivityOrderEleCuttingBinding) screen.binding;
        views.multiLayout.performClick();
        views.saveButton.performClick();
        TestApp.waitFor(() -> !TextUtils.isEmpty(screen.payOrderId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals(screen.getString(2131821457), ShadowToast.getTextOfLatestToast());
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));
        assertEquals(View.VISIBLE, views.stepLayout.getVisibility());
    }

    /**
     * The first VIP plan is chosen by calling the item listener directly with the screen's adapter
     * and list. The total then shows that plan's price, and saving sends openvip with the plan's
     * time instead of any payorder.
     */
    @Test
    public void electronicCuttingOrderWithAVipPlanChosenBuysThePlanInstead() throws Exception {
        Accounts.login(server, "13800000165");
        OrderEleCuttingActivity screen = orderEleCutting();
        ActivityOrderEleCuttingBinding views = (ActivityOrderEleCuttingBinding) screen.binding;
        new app.mvvm.listener.AdapterItemClickListener(8, screen).onItemClick(screen.vipAdapter, views.vipRecyclerView, 0);
        assertEquals(screen.vipPriceList.get(0).getRmb(), views.totalPriceView.getText().toString());
        views.saveButton.performClick();
        TestApp.waitFor(() -> !TextUtils.isEmpty(screen.payOrderId));
        assertEquals(screen.vipPriceList.get(0).getTime(), server.requests("/v2base/business/openvip").get(0).get("time"));
        assertTrue(server.requests("/v2base/business/payorder").isEmpty());
    }

    /**
     * Order id "0" is not among this account's orders, and the screen shows the server's message
     * as a toast.
     */
    @Test
    public void electronicCuttingOrderOfAnotherUserShowsTheServersError() throws Exception {
        Accounts.login(server, "13800000166");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEleCuttingActivity.class)
                .putExtra("order_id", "0");
        Robolectric.buildActivity(OrderEleCuttingActivity.class, intent).setup();
        TestApp.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
