/*
 * Drives the app's paid screens under Robolectric against the server provided by ServerTest: the
 * VIP page, the background, tool and ID-photo pay screens, the two electronic-order screens and
 * the order list. Each test logs in a user through Accounts, builds a screen with the intent
 * extras its caller would send, and clicks its views. It then checks both what the screen shows
 * and which requests, with which fields, reached the server. In every test that reaches a paid
 * state, the test marks the charge paid on the server first and only then delivers an ERR_OK reply
 * through TestApp.weChatReplies. Asynchronous work is awaited with TestApp.waitFor or by idling
 * the main looper before anything is asserted.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleToolActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleToolActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.prilario.gmidphoto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.ActivityOrderBinding;
import app.databinding.ActivityOrderEleBgBinding;
import app.databinding.ActivityPayEleToolBinding;
import app.databinding.ConstraintBannerBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.OrderEleToolBinding;
import app.databinding.PayEleBgBinding;
import app.databinding.PayEleCuttingBinding;
import app.network.ApiClient;
import app.spec.home.OrderRefundApplyFragment;

/**
 * Electronic orders, pay screens and VIP: each screen shows what the stand-in serves, starts a
 * payment through PayManager2, and only a pay reply delivered to WXPayEntryActivity (with the
 * stand-in marking the charge paid) makes anything paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayScreensTest extends ServerTest {

    /**
     * Runs before every test, so each one starts from the config TestApp stores; the test that
     * needs no config removes the app_config preference itself afterwards.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.storeAppConfig();
    }

    /**
     * Encodes a 30 by 40 ARGB image, with one coloured pixel at (15, 20), as PNG bytes. The tool
     * order test compares a saved file's length with a fresh png().length, which relies on equal
     * images encoding to equal byte counts.
     */
    private static byte[] png() throws Exception {
        BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(15, 20, 0xff336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An electronic order of the signed-in user for the tool (subtype) with a PNG result, as the make screens create it. */
    private String electronicOrder(String subtype) throws Exception {
        // The form fields of the create-order call: buytype "0" and specid "1" are fixed, and
        // subtype picks the tool, such as "04" in the background tests and "18" in the tool order
        // test.
        Map<String, Object> map = new HashMap<>();
        map.put("buytype", "0");
        map.put("subtype", subtype);
        map.put("desp", "保存电子照");
        map.put("specid", "1");
        // Whatever putFile gives back for the uploaded PNG becomes resurl; the file name includes
        // the subtype, so orders for different tools upload separate files.
        map.put("resurl", server.putFile("result" + subtype + ".png", png()));
        // blockingFirst waits for the first response of the create-order observable, and the id is
        // read from model.orderid in its JSON body; a body without those fields throws here and
        // fails the calling test.
        return new JsonParser().parse(ApiClient.getApiService().createOrder(map).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("orderid").getAsString();
    }

    /** The background pay screen with the extras the background screen hands it. */
    private PayEleBgActivity payEleBg() throws Exception {
        // These extras mirror what the background screen hands over: the uploaded original and cut
        // images, one colour as a JSON array string with its name, and a 295 by 413 size that the
        // screen shows as 295*413px.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayEleBgActivity.class)
                .putExtra("originalUrl", server.putFile("original.png", png()))
                .putExtra("resPic", server.putFile("cut.png", png()))
                .putExtra("colors_str", "[\"#438EDB\"]")
                .putExtra("colorName", "蓝色")
                .putExtra("width_px", 295)
                .putExtra("height_px", 413);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are under way when it returns.
        PayEleBgActivity pay = Robolectric.buildActivity(PayEleBgActivity.class, intent).setup().get();
        // Waiting until the six-colour price reads ¥4.9 keeps callers from reading totals before
        // the screen has filled in its prices.
        TestApp.waitFor(() -> "¥4.9".equals(((PayEleBgBinding) pay.binding).tvSixColorPrice.getText().toString()));
        return pay;
    }

    /** The ID-photo pay screen with the extras the cutting screen hands it. */
    private PayEleCuttingActivity payEleCutting() throws Exception {
        // What the cutting screen hands over: the photo and its typeset sheet uploaded to the
        // server, an empty custom_info, spec 1 with its name, and the same 295 by 413 pixel size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayEleCuttingActivity.class)
                .putExtra("resPicUrl", server.putFile("idphoto.png", png()))
                .putExtra("typeSetUrl", server.putFile("typeset.png", png()))
                .putExtra("custom_info", "")
                .putExtra("spec_id", 1)
                .putExtra("spec_name", "一寸")
                .putExtra("width_px", 295)
                .putExtra("height_px", 413);
        PayEleCuttingActivity pay = Robolectric.buildActivity(PayEleCuttingActivity.class, intent).setup().get();
        // Running the main looper's queued tasks lets the work posted during setup finish before a
        // test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /** The order screen as the order list opens it. */
    private static OrderEleBgActivity orderEleBg(String orderid) {
        // order_id names an order made by electronicOrder, and analytics_source is passed the way
        // the order list passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEleBgActivity.class)
                .putExtra("order_id", orderid)
                .putExtra("analytics_source", "订单");
        OrderEleBgActivity screen = Robolectric.buildActivity(OrderEleBgActivity.class, intent).setup().get();
        // The hint shows the order id once the screen has loaded that order, so callers get a
        // screen whose price and layouts reflect the server's record.
        TestApp.waitFor(() -> ((ActivityOrderEleBgBinding) screen.binding).tvHint.getText().toString().equals(orderid));
        return screen;
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out, so without these two
     * calls findViewHolderForAdapterPosition would return null instead of the plan row.
     */
    private static android.view.View planRow(OpenVipActivity vip, int position) {
        ((ConstraintBannerBinding) vip.binding).recycler.measure(0, 0);
        ((ConstraintBannerBinding) vip.binding).recycler.layout(0, 0, 1080, 1920);
        return ((ConstraintBannerBinding) vip.binding).recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<OpenVipActivity> openVip() {
        // Built without extras, the page then has its main looper idled so the plan list and any
        // setup toast are in place. The controller is returned rather than the activity so callers
        // can still drive its lifecycle.
        ActivityController<OpenVipActivity> vip = Robolectric.buildActivity(OpenVipActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    @Test
    public void vipPageWithoutPlanDataSaysSo() {
        // Removing the stored config before opening the page is what leaves it without VIP
        // campaign data and makes it show that toast.
        TestApp.prefs().edit().remove("app_config").commit();
        OpenVipActivity vip = openVip().get();
        assertEquals("未获取到VIP活动数据", ShadowToast.getTextOfLatestToast());
        // The price list the page asks the server for still fills the plans.
        TestApp.waitFor(() -> vip.adapter.getData().size() == 3);
    }

    @Test
    public void vipPageListsThePlansAndAsksALoggedOutUserToLogIn() {
        // With the config stored, the page lists three plans, the first costing 19.9 and selecting
        // time "30".
        OpenVipActivity vip = openVip().get();
        assertEquals(3, vip.adapter.getData().size());
        assertEquals("19.9", vip.adapter.getData().get(0).getRmb());
        assertEquals("30", vip.time);
        // the plan's time is in days: 30 days for 19.9 is a month at 0.7 a day
        android.view.View plan = planRow(vip, 0);
        assertEquals("1个月", ((TextView) plan.findViewById(R.id.tv_title)).getText().toString());
        // Worked number: 19.9 / 30 = 0.663…, which shown to one decimal place is 0.7.
        assertEquals("¥0.7/天", ((TextView) plan.findViewById(R.id.tv_price)).getText().toString());

        ((ConstraintBannerBinding) vip.binding).textThird.performClick();
        // A logged-out buyer is sent to LoginActivity, and no openvip request reaches the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests("/v2base/business/openvip").isEmpty());
    }

    @Test
    public void vipPaidThroughWeChatMakesTheUserVip() throws Exception {
        // Each test logs in with its own phone number, so accounts, orders and VIP time are not
        // shared between tests.
        String uid = Accounts.login(server, "13800000031");
        ActivityController<OpenVipActivity> controller = openVip();
        OpenVipActivity vip = controller.get();
        // The page offers no pay-type choice; WeChat is its "2".
        vip.payType = "2";
        ((ConstraintBannerBinding) vip.binding).textThird.performClick();
        // The wait on crgId comes before reading the server's openvip record, which must carry the
        // month plan's time of 30.
        TestApp.waitFor(() -> vip.crgId != null);
        assertEquals("30", server.requests("/v2base/business/openvip").get(0).get("time"));
        // No WeChat here: the launcher reports the payment failed until WeChat's own reply comes.
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("2", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));

        // Order matters: the charge is marked paid on the server before the ERR_OK reply is
        // delivered. The assertion checks the server found crgId, and the wait then watches the
        // user JSON stored under user_rich for isvalidvip 1.
        assertTrue(server.markOrderPaid(vip.crgId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> TestApp.prefs().getString("user_rich", "").contains("\"isvalidvip\":\"1\""));
        assertEquals("1", server.user(uid).get("isvalidvip"));
        // the month plan's 30 days are added
        Calendar till = Calendar.getInstance();
        // Only the yyyy-MM-dd prefix of viptime is compared with today plus 30 days, so the time
        // of day stored with it does not matter.
        till.add(Calendar.DATE, 30);
        assertTrue(server.user(uid).get("viptime").startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(till.getTime())));
        // A successful purchase also closes the VIP page.
        assertTrue(vip.isFinishing());

        // A new main screen built after the purchase lets the mine tab start from the updated user
        // on the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNav.setSelectedItemId(R.id.mine);
        // the tab redraws once its own refresh of the user answers
        TestApp.waitFor(() -> ((FragmentMineBinding) main.mineFragment.binding).vipIcon.getVisibility() == android.view.View.VISIBLE);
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

    @Test
    public void backgroundPayScreenPaidThroughWeChatConfirmsAndLeavesForTheOrders() throws Exception {
        Accounts.login(server, "13800000041");
        PayEleBgActivity pay = payEleBg();
        PayEleBgBinding views = (PayEleBgBinding) pay.binding;
        // Without add-ons or a plan the total is the base 2.9.
        assertEquals("2.9", views.tvTotalPrice.getText().toString());
        assertEquals("295*413px", views.tvSize.getText().toString());

        // Selecting balance payment marks its indicator, and the payorder request that follows
        // carries paytype "1".
        views.balancePayment.performClick();
        assertTrue(views.ivBalancePaymentSelect.isSelected());
        views.btnFreely.performClick();
        // Once updatecrgstatus has arrived, the pay launch has reported back, so the createorder
        // and payorder requests are already recorded and can be checked.
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        // The pixel size reaches createorder as the value [295,413].
        assertTrue(server.requests("/id/photo/createorder").get(0).containsValue("[295,413]"));
        assertEquals("1", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        // The order stays at crgstatus "0" until it is marked paid and the reply comes.
        assertEquals("0", Accounts.order(server, pay.orderNo).get("crgstatus"));

        assertTrue(server.markOrderPaid(pay.orderNo));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        // After ERR_OK the screen queries qryorderinfo with payOrderId, not orderNo, as crgid. It
        // then starts MainActivity with position 3, by which time the order's crgstatus is "1".
        TestApp.waitFor(() -> !server.requests("/v2base/business/qryorderinfo").isEmpty());
        assertEquals(pay.payOrderId, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
        assertEquals("1", Accounts.order(server, pay.orderNo).get("crgstatus"));
    }

    @Test
    public void backgroundPayScreenCancelledByAlipayLeavesTheOrderUnpaid() throws Exception {
        Accounts.login(server, "13800000042");
        PayEleBgActivity pay = payEleBg();
        ((PayEleBgBinding) pay.binding).btnFreely.performClick();
        TestApp.waitFor(() -> pay.getString(R.string.pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        assertEquals("0", Accounts.order(server, pay.orderNo).get("crgstatus"));
        assertTrue(server.requests("/v2base/business/qryorderinfo").isEmpty());
    }

    @Test
    public void backgroundPayScreenAddsTheSixColourAddOnOrBuysAPlan() throws Exception {
        String uid = Accounts.login(server, "13800000045");
        PayEleBgActivity pay = payEleBg();
        PayEleBgBinding views = (PayEleBgBinding) pay.binding;
        // Worked number: the add-on adds the six-colour price 4.9 to the base 2.9, giving 7.8; a
        // second click removes it and the total is back to 2.9.
        views.onClickEle.performClick();
        assertEquals("7.8", views.tvTotalPrice.getText().toString());
        views.onClickEle.performClick();
        assertEquals("2.9", views.tvTotalPrice.getText().toString());

        // Laying out the plan list binds its rows; choosing the row at position 1 sets the total
        // to that plan's 68.
        views.rvVipPrice.measure(0, 0);
        views.rvVipPrice.layout(0, 0, 1080, 2000);
        views.rvVipPrice.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("68", views.tvTotalPrice.getText().toString());
        // With a plan selected, paying sends openvip with viptype 2 and time 360 and creates no
        // photo order. The cancelled payment leaves the user non-VIP and the screen open.
        views.btnFreely.performClick();
        TestApp.waitFor(() -> pay.getString(R.string.pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> plan = server.requests("/v2base/business/openvip").get(0);
        assertEquals("2", plan.get("viptype"));
        assertEquals("360", plan.get("time"));
        assertTrue(server.requests("/id/photo/createorder").isEmpty());
        assertFalse("1".equals(server.user(uid).get("isvalidvip")));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void backgroundOrderPaidThroughWeChatSavesThePhoto() throws Exception {
        Accounts.login(server, "13800000043");
        // Subtype "04" is the one the background and ID-photo flows put on their createorder
        // requests.
        String orderid = electronicOrder("04");
        OrderEleBgActivity screen = orderEleBg(orderid);
        ActivityOrderEleBgBinding views = (ActivityOrderEleBgBinding) screen.binding;
        // The total is ¥ followed by the server's totalsum for this order, and the save area stays
        // hidden until payment.
        assertEquals("¥" + Accounts.order(server, orderid).get("totalsum"), views.tvTotalPrice.getText().toString());
        assertEquals(android.view.View.GONE, views.layoutSave.getVisibility());

        // btnVip and then btnDecrease start the payment. The wait on paymentOrderId comes before
        // reading the payorder record, which must name this order.
        views.btnVip.performClick();
        views.btnDecrease.performClick();
        TestApp.waitFor(() -> screen.paymentOrderId != null);
        assertEquals(orderid, server.requests("/v2base/business/payorder").get(0).get("orderid"));
        assertTrue(server.markOrderPaid(orderid));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        // After the paid reply the save area appears and the pay options are hidden.
        TestApp.waitFor(() -> views.layoutSave.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, views.layoutPayOption.getVisibility());

        // Saving writes the result to filePath; a non-empty file shows the uploaded image was
        // fetched and written.
        views.btnSave.performClick();
        TestApp.waitFor(() -> screen.filePath != null);
        assertTrue(new File(screen.filePath).length() > 0);
    }

    @Test
    public void backgroundOrderCancelledInWeChatIsRecordedCancelled() throws Exception {
        Accounts.login(server, "13800000044");
        String orderid = electronicOrder("04");
        OrderEleBgActivity screen = orderEleBg(orderid);
        ActivityOrderEleBgBinding views = (ActivityOrderEleBgBinding) screen.binding;
        // Same start as the paid case, but the order is never marked paid and the reply is a user
        // cancel. The charge update then carries status 20, the order stays at crgstatus "0", and
        // the pay options stay visible for another try.
        views.btnVip.performClick();
        views.btnDecrease.performClick();
        TestApp.waitFor(() -> screen.paymentOrderId != null);
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL);
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals("0", Accounts.order(server, orderid).get("crgstatus"));
        assertEquals(android.view.View.VISIBLE, views.layoutPayOption.getVisibility());
    }

    @Test
    public void theStartKeepsTheConfigsPricesSoAToolIsChargedThemOnItsFirstOpening() throws Exception {
        // a later start, nothing of the config kept yet
        TestApp.prefs().edit().clear().putBoolean("first_launch", false).putBoolean("first_apply", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen has kept the config once app_config appears, before any tool screen
        // opens.
        TestApp.waitFor(() -> TestApp.prefs().contains("app_config"));
        Accounts.login(server, "13800000053");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayEleToolActivity.class)
                .putExtra("resPicUrl", server.putFile("tool.png", png()))
                .putExtra("width_px", 295)
                .putExtra("height_px", 413)
                .putExtra("sub_type", "18");
        PayEleToolActivity pay = Robolectric.buildActivity(PayEleToolActivity.class, intent).setup().get();
        ActivityPayEleToolBinding views = (ActivityPayEleToolBinding) pay.binding;
        // The total is read right after setup, with no wait, and is already 4.9; the order created
        // when paying is charged the same 4.9.
        assertEquals("4.9", views.tvTotalPrice.getText().toString());
        views.tvMakeSurePay.performClick();
        TestApp.waitFor(() -> !server.requests("/v2base/business/payorder").isEmpty());
        assertEquals("4.9", server.orders().get(0).get("totalsum"));
    }

    @Test
    public void toolPayScreenPaidThroughWeChatSavesThePhoto() throws Exception {
        Accounts.login(server, "13800000051");
        // The bytes are kept so the saved file can be compared with the upload by length.
        byte[] photo = png();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayEleToolActivity.class)
                .putExtra("resPicUrl", server.putFile("tool.png", photo))
                .putExtra("width_px", 295)
                .putExtra("height_px", 413)
                .putExtra("sub_type", "18");
        PayEleToolActivity pay = Robolectric.buildActivity(PayEleToolActivity.class, intent).setup().get();
        ActivityPayEleToolBinding views = (ActivityPayEleToolBinding) pay.binding;
        // The bootup request is awaited first; the shown total must then equal the screen's price
        // field.
        TestApp.waitFor(() -> !server.requests("/v2base/common/bootup").isEmpty());
        assertEquals(pay.price, views.tvTotalPrice.getText().toString());

        // Choosing WeChat marks its indicator; paying then sends createorder with subtype "18" and
        // payorder with paytype "1".
        views.rlyWx.performClick();
        assertTrue(views.ivWxCheck.isSelected());
        views.tvMakeSurePay.performClick();
        TestApp.waitFor(() -> pay.orderId != null);
        assertEquals("18", server.requests("/id/photo/createorder").get(0).get("subtype"));
        assertEquals("1", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        // After orderNo is marked paid and ERR_OK arrives, the screen saves the image and shows
        // its saved toast. The file name ends in the fixed suffix, and its length equals the
        // uploaded PNG's.
        assertTrue(server.markOrderPaid(pay.orderNo));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.outputPath.endsWith("_人像抠图.png"));
        assertEquals(photo.length, Files.readAllBytes(new File(pay.outputPath).toPath()).length);
    }

    @Test
    public void toolOrderPaidThroughWeChatSavesTheResult() throws Exception {
        Accounts.login(server, "13800000052");
        String orderid = electronicOrder("18");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEleToolActivity.class)
                .putExtra("order_id", orderid)
                .putExtra("analytics_source", "订单");
        OrderEleToolActivity screen = Robolectric.buildActivity(OrderEleToolActivity.class, intent).setup().get();
        OrderEleToolBinding views = screen.binding;
        // descText shows the order id once the order is loaded, and the wrapper holding the save
        // step stays hidden until payment.
        TestApp.waitFor(() -> orderid.equals(views.descText.getText().toString()));
        assertEquals(android.view.View.GONE, views.backgroundOpenWrapper.getVisibility());

        // normalTab picks the plain purchase and buyButton pays; the wait on productId comes
        // before reading the payorder record's paytype "1".
        views.normalTab.performClick();
        views.buyButton.performClick();
        TestApp.waitFor(() -> screen.productId != null);
        assertEquals("1", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        assertTrue(server.markOrderPaid(orderid));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> views.backgroundOpenWrapper.getVisibility() == android.view.View.VISIBLE);

        // Closing the opened wrapper saves the result. The toast and a file with the same length
        // as a fresh png() show that the uploaded result was saved.
        views.close.performClick();
        TestApp.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.outputPath.endsWith("_人像抠图.png"));
        assertEquals(png().length, Files.readAllBytes(new File(screen.outputPath).toPath()).length);
    }

    @Test
    public void idPhotoPayScreenPaidThroughWeChatConfirmsAndLeavesForTheOrders() throws Exception {
        Accounts.login(server, "13800000061");
        PayEleCuttingActivity pay = payEleCutting();
        PayEleCuttingBinding views = (PayEleCuttingBinding) pay.binding;
        // Picking WeChat marks its check; paying sends createorder with subtype "04" and payorder
        // with paytype "1".
        views.wxPayLayout.performClick();
        assertTrue(views.wxPayCheck.isSelected());
        views.payButton.performClick();
        TestApp.waitFor(() -> pay.orderNo != null);
        assertEquals("04", server.requests("/id/photo/createorder").get(0).get("subtype"));
        assertEquals("1", server.requests("/v2base/business/payorder").get(0).get("paytype"));

        // The charge is marked paid by photoId, but qryorderinfo carries orderNo as crgid; a
        // successful payment sends no updatecrgstatus request.
        assertTrue(server.markOrderPaid(pay.photoId));
        TestApp.weChatReplies(BaseResp.ErrCode.ERR_OK);
        TestApp.waitFor(() -> !server.requests("/v2base/business/qryorderinfo").isEmpty());
        assertEquals(pay.orderNo, server.requests("/v2base/business/qryorderinfo").get(0).get("crgid"));
        assertTrue(server.requests("/v2base/business/updatecrgstatus").isEmpty());
        Intent next = null;
        // The screen can start more than one activity, so the loop drains the queue until
        // getNextStartedActivity returns null and keeps the last one, which must be MainActivity.
        for (Intent i = shadowOf(pay).getNextStartedActivity(); i != null; i = shadowOf(pay).getNextStartedActivity()) {
            next = i;
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Accounts.order(server, pay.photoId).get("crgstatus"));
    }

    @Test
    public void idPhotoPaymentCancelledByAlipayIsRecordedCancelled() throws Exception {
        Accounts.login(server, "13800000062");
        PayEleCuttingActivity pay = payEleCutting();
        PayEleCuttingBinding views = (PayEleCuttingBinding) pay.binding;
        // The Alipay path sends paytype "2" and ends cancelled. The charge update has status 20,
        // the pay_cancel toast shows, and the photo order stays unpaid.
        views.alipayLayout.performClick();
        views.payButton.performClick();
        TestApp.waitFor(() -> !server.requests("/v2base/business/updatecrgstatus").isEmpty());
        assertEquals("2", server.requests("/v2base/business/payorder").get(0).get("paytype"));
        assertEquals("20", server.requests("/v2base/business/updatecrgstatus").get(0).get("status"));
        assertEquals(pay.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("0", Accounts.order(server, pay.photoId).get("crgstatus"));

        // Paid meanwhile elsewhere: paying again gets the server's refusal on screen.
        assertTrue(server.markOrderPaid(pay.photoId));
        // Paying again after the order was marked paid gets the server's refusal as a toast. The
        // createorder count stays at 1, so the retry reuses the order made by the first click.
        views.payButton.performClick();
        TestApp.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requests("/id/photo/createorder").size());
    }

    @Test
    public void orderScreenShowsItsRefundTabAndItsButtons() {
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ActivityOrderBinding views = (ActivityOrderBinding) screen.binding;
        // Idling the main looper lets the pager attach its fragments before the tabs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen has a single tab, titled order_tab_title and backed by an added
        // OrderRefundApplyFragment.
        assertEquals(1, views.viewPager.getAdapter().getCount());
        assertEquals(screen.getString(R.string.order_tab_title), views.tabLayout.getTitleView(0).getText().toString());
        assertTrue(screen.fragments.get(0) instanceof OrderRefundApplyFragment);
        assertTrue(screen.fragments.get(0).isAdded());

        // The service icon opens ServiceSmartActivity, and the back icon finishes the screen.
        views.serviceImage.performClick();
        assertEquals(ServiceSmartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        views.backImage.performClick();
        assertTrue(screen.isFinishing());
    }
}
