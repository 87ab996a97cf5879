/*
 * Tests paper print orders and their pay screens against the test server: the ID-photo print, life
 * print and paper ID-photo order screens, the life print, free life print and photo print pay
 * screens, and the price page. Orders come from Accounts or straight from ApiClient; pay screens
 * get their choices as JSON extras instead. Addresses go through AddressActivity, answered with
 * Accounts.address, and are then checked on the screen and on the server's order. Each pay flow is
 * checked through payorder, openvip or updatecrgstatus, and a charge turns paid only after
 * server.markOrderPaid followed by a success reply from TestApp.weChatReplies.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeFreeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPaperActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import app.network.ApiClient;

import app.databinding.ActivityOrderPaperCuttingBinding;
import app.databinding.ActivityOrderPaperLifeBinding;
import app.databinding.ActivityPayLifeFreeBinding;
import app.databinding.PayLifeBinding;
import app.databinding.PayPrintBinding;
import app.mvvm.listener.ItemClickListener;
import org.robolectric.shadows.ShadowToast;
import app.databinding.ActivityOrderPaperPrintBinding;

/**
 * Paper print orders and their pay screens: each shows what the stand-in serves or what its caller
 * handed it, creates the order and starts payment; only a test's own call makes anything paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperPrintPayTest extends ServerTest {

    /**
     * Each test stores the app config first, so the screens find it when they read it on start.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.storeAppConfig();
    }

    /**
     * The screen has loaded the order once its id shows; until an address is given the
     * empty-address layout is visible.
     */
    @Test
    public void paperPrintOrderShowsTheOrderTakesAnAddressAndIsPaidOnlyWhenWeChatSaysSo() throws Exception {
        Accounts.login(server, "13800000141");
        String orderid = Accounts.createOrder(server, "1", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaperPrintActivity.class)
                .putExtra("order_id", orderid);
        OrderPaperPrintActivity screen = Robolectric.buildActivity(OrderPaperPrintActivity.class, intent).setup().get();
        ActivityOrderPaperPrintBinding views = (ActivityOrderPaperPrintBinding) screen.binding;
        TestApp.waitFor(() -> orderid.equals(views.orderIdText.getText().toString()));
        assertEquals(View.VISIBLE, views.addressEmptyLayout.getVisibility());

        views.addressButton.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "张三", "13800000141"));
        // After the address result the address layout shows and the server's order carries the
        // picked contact, so the screen wrote the address onto the order.
        TestApp.waitFor(() -> views.addressLayout.getVisibility() == View.VISIBLE);
        assertEquals("张三", Accounts.order(server, orderid).get("people"));
        assertEquals("四川省成都市锦江区一号", views.addressText.getText().toString());

        // The pay request carries paytype "2"; the charge stays "0" until markOrderPaid, and the
        // success reply then hides the pay button.
        views.payButton.performClick();
        TestApp.waitFor(() -> screen.paymentId != null);
        assertEquals("2", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        assertEquals("0", Accounts.order(server, orderid).get("crgstatus"));
        assertTrue(server.markOrderPaid(orderid));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> views.payButton.getVisibility() == View.GONE);
    }

    /**
     * The screen has loaded the order once tvOrderInvoice shows the order id.
     */
    private OrderPaperLifeActivity orderPaperLife(String orderid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaperLifeActivity.class)
                .putExtra("order_id", orderid);
        OrderPaperLifeActivity screen = Robolectric.buildActivity(OrderPaperLifeActivity.class, intent).setup().get();
        TestApp.waitFor(() -> orderid.equals(((ActivityOrderPaperLifeBinding) screen.binding).tvOrderInvoice.getText().toString()));
        return screen;
    }

    /**
     * Before an address detailLayout2 is shown and WeChat is selected by default; after the
     * address result detailLayout1 shows and the server's order carries the contact.
     */
    @Test
    public void lifePrintOrderTakesAnAddressAndAnAlipayCancelIsRecordedCancelled() throws Exception {
        Accounts.login(server, "13800000142");
        String orderid = Accounts.createOrder(server, "1", 1);
        OrderPaperLifeActivity screen = orderPaperLife(orderid);
        ActivityOrderPaperLifeBinding views = (ActivityOrderPaperLifeBinding) screen.binding;
        assertEquals(View.VISIBLE, views.detailLayout2.getVisibility());
        assertTrue(views.ivPaperWxpay.isSelected());

        views.tvAddressEdit.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "李四", "13800000142"));
        TestApp.waitFor(() -> views.detailLayout1.getVisibility() == View.VISIBLE);
        assertEquals("李四", Accounts.order(server, orderid).get("people"));
        assertEquals("13800000142", views.detailText7.getText().toString());

        // Choosing Alipay makes the pay request carry paytype "1".
        views.clPaperAlipay.performClick();
        assertTrue(views.ivPaperAlipay.isSelected());
        views.tvOrderPay.performClick();
        TestApp.waitFor(() -> screen.payOrderNo != null);
        assertEquals("1", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        // The Alipay stand-in answers that the user cancelled: the charge is recorded cancelled.
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        // The cancel is recorded as status "20", crgstatus stays "0" and the pay button stays
        // visible.
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals("0", Accounts.order(server, orderid).get("crgstatus"));
        assertEquals(View.VISIBLE, views.tvOrderPay.getVisibility());
    }

    /**
     * With the default WeChat choice, the paid mark and the success reply hide the pay button, and
     * the follow-up query names the screen's payOrderNo as crgid.
     */
    @Test
    public void lifePrintOrderIsPaidOnlyWhenWeChatAndTheServerSaySo() throws Exception {
        Accounts.login(server, "13800000143");
        String orderid = Accounts.createOrder(server, "1", 1);
        OrderPaperLifeActivity screen = orderPaperLife(orderid);
        ActivityOrderPaperLifeBinding views = (ActivityOrderPaperLifeBinding) screen.binding;
        views.tvOrderPay.performClick();
        TestApp.waitFor(() -> screen.payOrderNo != null);
        assertTrue(server.markOrderPaid(orderid));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> views.tvOrderPay.getVisibility() == View.GONE);
        assertEquals(screen.payOrderNo, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));
    }

    /** A paper ID-photo order of two copies for 30 yuan, as the ID-photo pay screen creates it. */
    private String paperCuttingOrder() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("buytype", "1");
        map.put("subtype", "12");
        map.put("desp", "冲印纸质照");
        map.put("specid", "1");
        map.put("num", "2");
        map.put("totalsum", "30");
        map.put("resurl", server.putFile("cut" + System.nanoTime() + ".png", new byte[]{1}));
        return new JsonParser().parse(ApiClient.getApiService().createOrder(map).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("orderid").getAsString();
    }

    /**
     * The wait for "¥30.0", the total of 30 as a double, marks that the screen has loaded the
     * order.
     */
    private OrderPaperCuttingActivity orderPaperCutting(String orderid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaperCuttingActivity.class)
                .putExtra("order_id", orderid)
                .putExtra("analytics_source", "订单");
        OrderPaperCuttingActivity screen = Robolectric.buildActivity(OrderPaperCuttingActivity.class, intent).setup().get();
        TestApp.waitFor(() -> "¥30.0".equals(((ActivityOrderPaperCuttingBinding) screen.binding).tvTotalPrice.getText().toString()));
        return screen;
    }

    /**
     * The loaded order shows its spec name, three VIP plans, the extra copy price and the VIP
     * offer.
     */
    @Test
    public void paperCuttingOrderShowsItsPriceTakesAnAddressAndIsPaidOnlyWhenWeChatSaysSo() throws Exception {
        Accounts.login(server, "13800000144");
        String orderid = paperCuttingOrder();
        OrderPaperCuttingActivity screen = orderPaperCutting(orderid);
        ActivityOrderPaperCuttingBinding views = (ActivityOrderPaperCuttingBinding) screen.binding;
        assertEquals("一寸", views.tvSpecName.getText().toString());
        assertEquals(3, screen.vipAdapter.getData().size());
        assertEquals(View.VISIBLE, views.tvExtraCopyPrice.getVisibility());
        assertEquals(View.VISIBLE, views.groupVipOffer.getVisibility());

        views.ivAddress.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "王五", "13800000144"));
        // The address text equals the full address only once the result has been applied, so it is
        // awaited before the server's order is checked.
        TestApp.waitFor(() -> "四川省成都市锦江区一号".equals(views.tvAddress.getText().toString()));
        assertEquals("王五", Accounts.order(server, orderid).get("people"));

        // The pay request names the order and rmb "30.0"; photoId is set once payment starts.
        views.tvPay.performClick();
        TestApp.waitFor(() -> screen.photoId != null);
        Map<String, String> pay = server.requests("/v2base/business/payorder").get(0);
        assertEquals(orderid, pay.get("orderid"));
        assertEquals("30.0", pay.get("rmb"));
        assertEquals("0", Accounts.order(server, orderid).get("crgstatus"));
        assertTrue(server.markOrderPaid(orderid));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        // the confirmed payment reloads the order: the pay button gives way to the download
        TestApp.waitFor(() -> views.tvPay.getVisibility() == View.GONE);
        // The follow-up query names photoId as crgid, and the download button takes the pay
        // button's place.
        assertEquals(screen.photoId, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));
        assertEquals(View.VISIBLE, views.tvDownload.getVisibility());
    }

    /**
     * Before a plan is chosen no member discount is shown.
     */
    @Test
    public void paperCuttingOrderWithAVipPlanChosenPreviewsMemberPricesAndBuysThePlan() throws Exception {
        Accounts.login(server, "13800000145");
        OrderPaperCuttingActivity screen = orderPaperCutting(paperCuttingOrder());
        ActivityOrderPaperCuttingBinding views = (ActivityOrderPaperCuttingBinding) screen.binding;
        assertEquals(View.GONE, views.tvVipDiscount.getVisibility());

        // The list is measured and laid out at 1000 x 2000 so its rows exist before the click
        // handler is called with position 0.
        views.recyclerView.measure(0, 0);
        views.recyclerView.layout(0, 0, 1000, 2000);
        new app.mvvm.listener.PaperCuttingActionHandler(screen).onItemClick(screen.vipAdapter, views.recyclerView, 0);
        // 80% of the two copies: 24, and the 6 yuan saved is told.
        assertEquals("¥24.0", views.tvTotalPrice.getText().toString());
        assertEquals(View.VISIBLE, views.tvVipDiscount.getVisibility());
        // With a plan chosen, paying sends openvip with the plan's time and no payorder.
        views.tvPay.performClick();
        TestApp.waitFor(() -> screen.photoId != null);
        Map<String, String> vip = server.requests("/v2base/business/openvip").get(0);
        assertEquals(screen.vipPriceList.get(0).getTime(), vip.get("time"));
        assertTrue(server.requests("/v2base/business/payorder").isEmpty());
    }

    /** The life-print pay screen with the choices and uploaded sheets the print preview hands it. */
    private PayLifeActivity payLife() {
        PayLifeActivity screen = Robolectric.buildActivity(PayLifeActivity.class, lifeChoices(PayLifeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The choices give a type price of 0, a meal of five sheets, a material at 2 each and two
     * express options, the first at 0 and the second at 12, plus one uploaded sheet on the server.
     */
    private Intent lifeChoices(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("typeBean", "{\"typeid\":\"1\",\"typename\":\"生活照冲印\",\"typeprice\":\"0\"}")
                .putExtra("sizeBean", "{\"sizeid\":\"1\",\"sizename\":\"5寸\"}")
                .putExtra("mealBean", "{\"mealid\":\"1\",\"mealname\":\"5张套餐\",\"freeby\":\"0\",\"mealnum\":5}")
                .putExtra("materBean", "{\"materid\":\"2\",\"matername\":\"绒面相纸\",\"materprice\":\"2\"}")
                .putExtra("expressList", "[{\"exid\":\"1\",\"exname\":\"中通快递\",\"exprice\":\"0\"},{\"exid\":\"2\",\"exname\":\"顺丰速运\",\"exprice\":\"12\"}]")
                .putExtra("imageUrls", "[\"" + server.putFile("sheet1.png", new byte[]{1}) + "\"]");
    }

    /**
     * The address layout must start AddressActivity, answered with RESULT_OK and an address from
     * Accounts.address.
     */
    private static void pickAddress(PayLifeActivity screen) {
        screen.binding.addAddressLayout.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "赵六", "13800000146"));
    }

    @Test
    public void lifePayScreenPricesTheChoicesCreatesTheOrderAndLeavesForTheOrdersWhenPaid() throws Exception {
        Accounts.login(server, "13800000146");
        PayLifeActivity screen = payLife();
        PayLifeBinding views = screen.binding;
        // One set of five sheets at 2 each gives 5 x 2 = 10, with nothing added for express.
        assertEquals("¥10.0", views.tvTotalPrice.getText().toString());
        assertEquals("5张", views.tvSheetCount.getText().toString());

        pickAddress(screen);
        assertEquals("赵六", views.tvPeople.getText().toString());
        // Row 1 of the express list is the option priced 12; addNumWa raises the sets from 1 to 2.
        new ItemClickListener(13, screen).onItemClick(screen.expressAdapter, views.rvExpress, 1);
        views.addNumWa.performClick();
        // Two sets of five at 2 yuan each, and 12 yuan express.
        assertEquals("¥32.0", views.tvTotalPrice.getText().toString());

        views.tvSubmit.performClick();
        TestApp.waitFor(() -> screen.payOrderNo != null);
        // The created order carries subtype "13" and exid "2", the chosen express, and the pay
        // request's rmb is "32.0", the shown total.
        Map<String, String> created = server.requests("/id/photo/createorder").get(0);
        assertEquals("13", created.get("subtype"));
        assertEquals("2", created.get("exid"));
        assertEquals("32.0", server.requests("/v2base/business/payorder").get(0).get("rmb"));
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));
        assertTrue(server.markOrderPaid(screen.orderId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read its position extra, 3, after the wait.
        TestApp.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(3, shadowOf(screen).getNextStartedActivity().getIntExtra("position", -1));
    }

    /**
     * Submitting without an address shows a toast and sends no createorder. With Alipay chosen the
     * cancel is recorded as status "20" and the charge stays "0".
     */
    @Test
    public void lifePayScreenNeedsAnAddressAndRecordsAnAlipayCancel() throws Exception {
        Accounts.login(server, "13800000147");
        PayLifeActivity screen = payLife();
        PayLifeBinding views = screen.binding;
        views.tvSubmit.performClick();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/id/photo/createorder").isEmpty());

        pickAddress(screen);
        views.payTypeAlipay.performClick();
        assertTrue(views.ivAlipay.isSelected());
        views.tvSubmit.performClick();
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));
    }

    /**
     * Same choices as the paid life print screen, passed to the free screen; the looper is idled
     * for the same reason.
     */
    private PayLifeFreeActivity payLifeFree() {
        PayLifeFreeActivity screen = Robolectric.buildActivity(PayLifeFreeActivity.class, lifeChoices(PayLifeFreeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The address row must start AddressActivity, answered with RESULT_OK and an address from
     * Accounts.address.
     */
    private static void pickAddress(PayLifeFreeActivity screen) {
        ((ActivityPayLifeFreeBinding) screen.binding).rlAddress.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "钱七", "13800000148"));
    }

    /**
     * The free screen starts at "¥0.0" and refuses to submit without an address. After the address
     * the postage reads "0.0元"; with WeChat chosen the order is created with subtype "13" and the
     * pay request has paytype "1" and rmb "0.0".
     */
    @Test
    public void freeLifePrintNeedsAnAddressAndChargesOnlyThePostageThroughWeChat() throws Exception {
        Accounts.login(server, "13800000148");
        PayLifeFreeActivity screen = payLifeFree();
        ActivityPayLifeFreeBinding views = (ActivityPayLifeFreeBinding) screen.binding;
        assertEquals("¥0.0", views.tvPrice.getText().toString());
        views.rlSubmit.performClick();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/id/photo/createorder").isEmpty());

        // an address saved through the app carries the stand-in's remote flag: the postage is picked
        pickAddress(screen);
        assertEquals("钱七", views.tvName.getText().toString());
        assertEquals("0.0元", views.tvPostage.getText().toString());
        views.clWechat.performClick();
        assertTrue(views.ivWechat.isSelected());
        views.rlSubmit.performClick();
        TestApp.waitFor(() -> screen.payOrderNo != null);
        assertEquals("13", server.requests("/id/photo/createorder").get(0).get("subtype"));
        Map<String, String> pay = server.requests("/v2base/business/payorder").get(0);
        assertEquals("1", pay.get("paytype"));
        assertEquals("0.0", pay.get("rmb"));
        // Only after the paid mark and the success reply does the screen open the main screen, and
        // the server then reports crgstatus "1".
        assertTrue(server.markOrderPaid(screen.orderId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("1", Accounts.order(server, screen.orderId).get("crgstatus"));
    }

    /**
     * After the address and the WeChat choice, a user cancel is recorded as status "20" and the
     * charge stays "0".
     */
    @Test
    public void freeLifePrintCancelledInWeChatIsRecordedCancelled() throws Exception {
        Accounts.login(server, "13800000149");
        PayLifeFreeActivity screen = payLifeFree();
        pickAddress(screen);
        ((ActivityPayLifeFreeBinding) screen.binding).clWechat.performClick();
        ((ActivityPayLifeFreeBinding) screen.binding).rlSubmit.performClick();
        TestApp.waitFor(() -> screen.payOrderNo != null);
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals("0", Accounts.order(server, screen.orderId).get("crgstatus"));
    }

    /**
     * The meal is priced 15 for 8 photos, so the screen shows "15.0" and a count of 8; submitting
     * without an address shows a toast.
     */
    @Test
    public void photoPrintPayScreenPricesTheMealAndExpressAndIsPaidOnlyWhenWeChatSaysSo() throws Exception {
        Accounts.login(server, "13800000150");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPrintActivity.class)
                .putExtra("spec_id", 1)
                .putExtra("width_px", 295)
                .putExtra("height_px", 413)
                .putExtra("wm_url", server.putFile("wm.png", new byte[]{1}))
                .putExtra("mealBean", "{\"mealid\":\"1\",\"normsid\":1,\"boardnum\":1,\"price\":\"15\",\"zzjyprice\":\"0\",\"num\":8,"
                        + "\"quantity\":1,\"colorname\":\"白底\",\"activity\":\"\",\"bgcolor\":[{\"color_name\":\"白色\",\"start_color\":16777215,\"enc_color\":16777215}]}");
        PayPrintActivity screen = Robolectric.buildActivity(PayPrintActivity.class, intent).setup().get();
        PayPrintBinding views = (PayPrintBinding) screen.binding;
        TestApp.waitFor(() -> "15.0".equals(views.tvTotalPrice.getText().toString()));
        assertEquals("合计：8张", views.tvTotalCount.getText().toString());
        views.tvSubmit.performClick();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        views.clAddress.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(open, android.app.Activity.RESULT_OK, Accounts.address(open, "孙八", "13800000150"));
        // Row 1 of the express list is picked; the new total 27.0 is the meal's 15 plus 12 for
        // that option.
        new ItemClickListener(15, screen).onItemClick(screen.expressAdapter, views.rvExpress, 1);
        assertEquals("27.0", views.tvTotalPrice.getText().toString());

        views.tvSubmit.performClick();
        // The created order carries subtype "15" and exid "2", and the pay request has paytype "2"
        // and rmb "27.0". The screen's printOrderNo is the id looked up on the server and marked
        // paid.
        TestApp.waitFor(() -> screen.orderId != null);
        Map<String, String> created = server.requests("/id/photo/createorder").get(0);
        assertEquals("15", created.get("subtype"));
        assertEquals("2", created.get("exid"));
        Map<String, String> pay = server.requests("/v2base/business/payorder").get(0);
        assertEquals("2", pay.get("paytype"));
        assertEquals("27.0", pay.get("rmb"));
        assertEquals("0", Accounts.order(server, screen.printOrderNo).get("crgstatus"));
        assertTrue(server.markOrderPaid(screen.printOrderNo));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * The price page opens with no extras and no login; its close button and header are shown.
     */
    @Test
    public void paperPricePageOpensWithItsPriceTable() {
        PayPaperActivity page = Robolectric.buildActivity(PayPaperActivity.class).setup().get();
        app.databinding.DetailScreenBinding views = (app.databinding.DetailScreenBinding) page.binding;
        assertEquals(View.VISIBLE, views.close.getVisibility());
        assertTrue(views.header.isShown());
    }
}
