/*
 * Exercises the mine tab inside MainActivity under Robolectric against the test server: what a
 * logged-out user and a logged-in user see, which screen each entry starts, a VIP bought while
 * another tab is shown, and the error shown when the server is down. Helpers build MainActivity,
 * switch the bottom navigation to the mine tab and idle the main looper so the fragment is
 * attached, then click an entry and return the class name of the activity it started. Server state
 * is changed through blocking ApiClient calls before the tab is opened or reopened.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OpenVipActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.FragmentMineBinding;
import app.network.ApiClient;
import app.spec.home.MineFragment;

/**
 * The mine tab: a logged-out user sees the login entry; a logged-in one sees nickname, id, avatar
 * and VIP state from the user data; each entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest extends ServerTest {

    private static MainActivity main() {
        // setup() fully starts MainActivity, including whatever it does at start-up.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MineFragment openMine(MainActivity activity) {
        // Selecting the item and idling lets the fragment switch run before mineFragment is read.
        activity.binding.bottomNav.setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mineFragment;
    }

    private static FragmentMineBinding views(MineFragment mine) {
        return (FragmentMineBinding) mine.binding;
    }

    private static String opened(MineFragment mine, View entry) {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the started intent, so each call sees only the activity its own click started.
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private static byte[] png(int rgb) throws Exception {
        // A 60*60 solid-colour image encoded as PNG with desktop ImageIO, giving bytes to upload
        // as the avatar.
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void loggedOutUserSeesTheLoginEntry() {
        MineFragment mine = openMine(main());
        FragmentMineBinding views = views(mine);
        assertEquals(View.VISIBLE, views.loginLayout.getVisibility());
        assertEquals("登录/注册", views.loginLayout.getText().toString());
        assertEquals(View.GONE, views.nickname.getVisibility());
        assertEquals(View.GONE, views.userId.getVisibility());
        // A logged-out user still sees the VIP entry.
        assertEquals(View.VISIBLE, views.openVipLayout.getVisibility());

        assertEquals(LoginActivity.class.getName(), opened(mine, views.loginLayout));
        // While logged out, the avatar also leads to login.
        assertEquals(LoginActivity.class.getName(), opened(mine, views.avatar));
        assertEquals(OpenVipActivity.class.getName(), opened(mine, views.openVipLayout));
        assertEquals(AddressActivity.class.getName(), opened(mine, views.addressLayout));
        assertEquals(FeedbackActivity.class.getName(), opened(mine, views.feedbackLayout));
        assertEquals(ServiceSmartActivity.class.getName(), opened(mine, views.serviceLayout));
        assertEquals(SettingsActivity.class.getName(), opened(mine, views.settingsLayout));
    }

    @Test
    public void loggedInUserSeesNicknameIdAvatarAndVip() throws Exception {
        Accounts.login(server, "13800000031");
        // on the server meanwhile: a nickname and avatar set, a year of VIP bought and paid
        Map<String, Object> user = new HashMap<>();
        user.put("nickname", "小明");
        // putFile stores the bytes on the server and returns the value used as the avatar.
        user.put("avatar", server.putFile("avatar31.png", png(0xE02020)));
        // blockingFirst finishes the update before the activity starts; close releases the
        // response body.
        ApiClient.getApiService().updateUserInfo(user).blockingFirst().close();
        Map<String, Object> vip = new HashMap<>();
        vip.put("viptype", "2");
        vip.put("time", "360");
        // The order's crgid sits under model in the response and is used to mark the order paid.
        String crgid = new JsonParser().parse(ApiClient.getApiService().getCashOrder(vip).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("crgid").getAsString();
        assertTrue(server.markOrderPaid(crgid));

        MainActivity activity = main();
        // the start's boot-up stores the user data the tab shows
        TestApp.waitFor(() -> TestApp.prefs().getString("user_rich", "").contains("\"isvalidvip\":\"1\""));
        MineFragment mine = openMine(activity);
        FragmentMineBinding views = views(mine);
        TestApp.waitFor(() -> "小明".equals(views.nickname.getText().toString()));
        assertEquals(View.GONE, views.loginLayout.getVisibility());
        // The displayed id is prefixed with a full-width colon.
        assertEquals("ID：1", views.userId.getText().toString());
        Calendar till = Calendar.getInstance();
        till.add(Calendar.DATE, 360);
        // The expiry shown is today plus the 360 days bought, formatted yyyy-MM-dd after the
        // prefix.
        assertEquals("有效期至：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(till.getTime()), views.vipText.getText().toString());
        assertEquals(View.VISIBLE, views.vipIcon.getVisibility());
        assertEquals(View.GONE, views.openVipLayout.getVisibility());
        // the avatar is the user's red picture
        TestApp.waitFor(() -> views.avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) views.avatar.getDrawable()).getBitmap().getPixel(
                        views.avatar.getDrawable().getIntrinsicWidth() / 2, views.avatar.getDrawable().getIntrinsicHeight() / 2) == Color.rgb(0xE0, 0x20, 0x20));

        // Once logged in, the nickname opens the user info screen and the VIP expiry row opens the
        // VIP screen.
        assertEquals(UserInfoActivity.class.getName(), opened(mine, views.nickname));
        assertEquals(OpenVipActivity.class.getName(), opened(mine, views.vipExpireLayout));
    }

    @Test
    public void vipBoughtMeanwhileShowsWhenTheTabIsShownAgain() throws Exception {
        Accounts.login(server, "13800000033");
        MainActivity activity = main();
        FragmentMineBinding views = views(openMine(activity));
        // Waits for at least two user-info requests, so the tab's own refresh has returned and
        // shows no VIP yet.
        TestApp.waitFor(() -> server.requests("/v2base/user/qryuserallinfo").size() >= 2);
        assertEquals(View.VISIBLE, views.openVipLayout.getVisibility());
        // Switching to home hides the mine tab while the VIP is bought.
        activity.binding.bottomNav.setSelectedItemId(R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        // lifetime VIP bought and paid while another tab is on screen
        Map<String, Object> vip = new HashMap<>();
        vip.put("viptype", "4");
        vip.put("time", "36500");
        String crgid = new JsonParser().parse(ApiClient.getApiService().getCashOrder(vip).blockingFirst().string())
                .getAsJsonObject().getAsJsonObject("model").get("crgid").getAsString();
        assertTrue(server.markOrderPaid(crgid));
        // Counts the user-info requests before the tab is shown again.
        int refreshes = server.requests("/v2base/user/qryuserallinfo").size();

        openMine(activity);
        // Showing the tab again sends exactly one more user-info request and shows the lifetime
        // VIP text.
        TestApp.waitFor(() -> "终身VIP".equals(views.vipText.getText().toString()));
        assertEquals(refreshes + 1, server.requests("/v2base/user/qryuserallinfo").size());
        assertEquals(View.GONE, views.openVipLayout.getVisibility());
        assertEquals(View.VISIBLE, views.vipIcon.getVisibility());
    }

    @Test
    public void unreachableServerIsToldOnTheMineTab() throws Exception {
        Accounts.login(server, "13800000032");
        // Stopping the server before MainActivity starts makes every request fail.
        server.stop();
        MineFragment mine = openMine(main());
        // the tab's own boot-up fails: its error observer shows the transport error
        TestApp.waitFor(() -> mine.viewModel.errorLiveData.getValue() != null);
        // A failed connection is reported as error code "999", and the toast carries the transport
        // message.
        assertEquals("999", mine.viewModel.errorLiveData.getValue().getErrorCode());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
