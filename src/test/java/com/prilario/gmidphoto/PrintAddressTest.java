package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AddressResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;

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
            TestApp.waitFor(() -> "深圳市".equals(last(wheels.wheelSecond.getWheelData())));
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
    public void missingNamePhoneOrRegionShowsTheScreensMessage() {
        addAddress("", "13800000015", true);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "", false);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        addAddress("张三", "13800000015", false);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("/id/photo/addaddress").size());
    }
}
