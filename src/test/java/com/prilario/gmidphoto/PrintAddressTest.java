package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PhotoPrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecDetailsActivity;
import com.prilario.gmidphoto.mvvm.model.PrintMealBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.databinding.FrameWheelBinding;
import app.databinding.LinearEditTextBinding;
import app.databinding.LinearRecyclerBinding;
import app.databinding.PhotoPrintBinding;
import app.databinding.PrintBinding;
import app.databinding.PrintLifeBinding;
import app.util.LoadingDialog;
import app.ui.dialog.RegionDialog;
import server.StubServer;

/**
 * Print layout and addresses: the print choices, life-print configuration, the layout sheet, and
 * the address list, new address and region picker, all against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintAddressTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the new-address screen, picks the region through the dialog and taps save. */
    private AddAddressActivity addAddress(String name, String phone, boolean region) {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        LinearEditTextBinding views = (LinearEditTextBinding) add.binding;
        views.editFirst.setText(name);
        views.editSecond.setText(phone);
        views.editThird.setText("天河路1号");
        if (region) {
            views.textSecond.performClick();
            idle();
            RegionDialog dialog = (RegionDialog) add.getSupportFragmentManager().findFragmentByTag("CityDialogFragment");
            FrameWheelBinding wheels = (FrameWheelBinding) dialog.binding;
            TestApp.waitFor(() -> wheels.wheelThird.getWheelData() != null && !wheels.wheelThird.getWheelData().isEmpty());
            assertEquals("北京市", wheels.wheelFirst.getSelectionItem());
            wheels.wheelFirst.setSelection(1);
            TestApp.waitFor(() -> "深圳市".equals(last(wheels.wheelSecond.getWheelData()))
                    && "天河区".equals(last(wheels.wheelThird.getWheelData())));
            wheels.wheelSecond.setSelection(1);
            TestApp.waitFor(() -> "南山区".equals(last(wheels.wheelThird.getWheelData())));
            wheels.wheelThird.setSelection(1);
            wheels.title.performClick();
            idle();
            assertEquals("广东省深圳市南山区", views.textSecond.getText().toString());
        }
        views.textFirst.performClick();
        return add;
    }

    private static Object last(List<?> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Test
    public void newAddressIsSavedListedAndReturnedToTheCaller() throws Exception {
        Accounts.login(server, "13800000015");
        AddAddressActivity add = addAddress("张三", "13800000015", true);
        TestApp.waitFor(add::isFinishing);
        Map<String, String> saved = server.requests("/id/photo/addaddress").get(0);
        assertEquals("张三", saved.get("people"));
        assertEquals("广东省深圳市南山区", saved.get("location"));

        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        LinearRecyclerBinding views = (LinearRecyclerBinding) list.binding;
        TestApp.waitFor(() -> list.adapter.getData().size() == 1);
        views.recycler.measure(0, 0);
        views.recycler.layout(0, 0, 1080, 1920);
        View row = views.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("广东省深圳市南山区天河路1号", ((android.widget.TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.ll_editor).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        AddressResponse chosen = new Gson().fromJson(result.getStringExtra("response"), AddressResponse.class);
        assertEquals("张三", chosen.getPeople());
        assertEquals("13800000015", chosen.getPhonenum());
        assertTrue(list.isFinishing());
    }

    @Test
    public void wrongPhoneNumberGetsTheServersMessage() {
        AddAddressActivity add = addAddress("张三", "12345", true);
        TestApp.waitFor(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, server.addresses().size());
    }

    @Test
    public void missingNamePhoneOrRegionShowsTheScreensMessage() {
        addAddress("", "13800000015", true);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "", false);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "13800000015", false);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("/id/photo/addaddress").size());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void printPageShowsTheServedBackgroundsAndLeadsToBothPrints() {
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        PrintBinding views = (PrintBinding) print.binding;
        TestApp.waitFor(() -> views.banner.getAdapter() != null);
        assertEquals(server.requests("/id/photo/qrybgcolor").get(0).get("type"), "6");
        assertTrue(views.banner.getRealCount() > 3);
        assertEquals("证件照冲印", views.firstButton.getText().toString());
        views.firstButton.performClick();
        assertEquals(PhotoPrintActivity.class.getName(), started(print));
        views.secondButton.performClick();
        assertEquals(PrintLifeActivity.class.getName(), started(print));
    }

    @Test
    public void photoPrintPricesTheChosenSizeAndQuantityAndPassesTheMealOn() {
        PhotoPrintActivity print = Robolectric.buildActivity(PhotoPrintActivity.class).setup().get();
        PhotoPrintBinding views = (PhotoPrintBinding) print.binding;
        TestApp.waitFor(() -> print.sizeAdapter.getData().size() == 3 && print.mealAdapter.getData().size() == 2);
        views.submitButton.performClick();
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());

        row(views.sizeList, 0).performClick();
        // 15 for the first page, 5 for each of the other 7 of the set.
        assertEquals("50.0元", views.totalPrice.getText().toString());
        views.minusButton.performClick();
        assertEquals("数量不能再减少了", ShadowToast.getTextOfLatestToast());
        views.plusButton.performClick();
        assertEquals("2", views.quantityText.getText().toString());
        assertEquals("90.0元", views.totalPrice.getText().toString());
        row(views.mealList, 1).performClick();
        views.submitButton.performClick();
        Intent next = shadowOf(print).getNextStartedActivity();
        assertEquals(SpecDetailsActivity.class.getName(), next.getComponent().getClassName());
        PrintMealBean meal = new Gson().fromJson(next.getStringExtra("mealBean"), PrintMealBean.class);
        assertEquals("蓝底", meal.getColorname());
        assertEquals(Integer.valueOf(2), meal.getQuantity());
    }

    @Test
    public void aPhotoPackageIsOneSetAtItsOwnPrice() {
        PhotoPrintActivity print = Robolectric.buildActivity(PhotoPrintActivity.class).setup().get();
        PhotoPrintBinding views = (PhotoPrintBinding) print.binding;
        TestApp.waitFor(() -> print.sizeAdapter.getData().size() == 3);
        row(views.sizeList, 0).performClick();
        views.plusButton.performClick();
        row(views.sizeList, 2).performClick();
        row(views.mealList, 0).performClick();
        assertEquals("1", views.quantityText.getText().toString());
        assertEquals(View.GONE, views.plusButton.getVisibility());
        assertEquals("29.9元", views.totalPrice.getText().toString());
        views.submitButton.performClick();
        Intent next = shadowOf(print).getNextStartedActivity();
        assertEquals("超值照片包", next.getStringExtra("spec_name"));
        assertEquals(Integer.valueOf(1), new Gson().fromJson(next.getStringExtra("mealBean"), PrintMealBean.class).getQuantity());
    }

    @Test
    public void lifePrintListsTheServedPrintTypes() {
        PrintLifeActivity life = Robolectric.buildActivity(PrintLifeActivity.class).setup().get();
        PrintLifeBinding views = (PrintLifeBinding) life.binding;
        TestApp.waitFor(() -> life.adapter.getData().size() == 1 && LoadingDialog.dialog == null);
        View type = row(views.recyclerView, 0);
        assertEquals("生活照冲印", ((TextView) type.findViewById(R.id.note_text)).getText().toString());
        assertEquals("高清相纸，色彩还原", ((TextView) type.findViewById(R.id.tv_type_desp)).getText().toString());
        assertEquals(2, life.sizeList.size());
        assertEquals(2, life.expressList.size());
    }

    @Test
    public void anUnreachableServerReachesTheLifePrintScreen() {
        server.stop();
        PrintLifeActivity life = Robolectric.buildActivity(PrintLifeActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && LoadingDialog.dialog == null);
        assertEquals(0, life.adapter.getData().size());
    }
}
