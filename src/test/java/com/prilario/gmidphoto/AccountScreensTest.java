/*
 * Drives the account screens under Robolectric, in native graphics mode so images are really
 * encoded and drawn. The tests run against the server that ServerTest provides as server, which
 * also reports the codes it issued, the requests it got, and its users, feedback and files. Each
 * test builds its own activities, clicks bound views, and checks toasts, started activities and
 * saved preferences. Where a click starts a request, the test passes TestApp.waitFor the condition
 * that marks its end before it asserts. Tests that need a signed-in user first call Accounts.login
 * and keep the uid it returns.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.prilario.gmidphoto.mvvm.view.activity.AboutActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LogOffActivity;
import com.prilario.gmidphoto.mvvm.view.activity.LoginActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.UserInfoActivity;
import com.prilario.gmidphoto.mvvm.view.activity.VersionActivity;
import com.prilario.gmidphoto.mvvm.view.activity.WebViewActivity;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.databinding.ChatInputBinding;
import app.databinding.ConstraintFormBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.LinearDualBinding;
import app.databinding.LinearFeedbackBinding;
import app.databinding.LinearImageTextBinding;
import app.databinding.LoginFormBinding;
import app.databinding.SettingsBinding;
import app.network.ApiClient;
import app.ui.dialog.ConfirmDialog;

/**
 * The account screens against the stand-in server: login by phone, one-key and WeChat; user
 * info and logout; settings and about; log off; feedback; customer service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountScreensTest extends ServerTest {

    /**
     * After the click, the main looper is idled, so dialogs, toasts and started activities that
     * the click posted exist before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no toast has been shown yet, which is why a later wait checks toast() !=
     * null before reading it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * start. If the click started nothing, the chained getComponent throws.
     */
    private static String opened(Activity activity, View entry) {
        click(entry);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Confirms the dialog a click opened. */
    private static void confirm(View entry) {
        // The cast assumes the click made a ConfirmDialog the latest dialog. The second click
        // presses its confirm view and idles the looper again.
        click(entry);
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmView);
    }

    /**
     * Selecting the mine item shows the mine fragment, and the looper is idled before its binding
     * is read. Callers run this inside waitFor, so the nickname may arrive after several tries.
     */
    private static String nicknameOnMine(MainActivity main) {
        main.binding.bottomNav.setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentMineBinding) main.mineFragment.binding).nickname.getText().toString();
    }

    /**
     * Builds an 8×8 PNG whose top-left pixel has the given colour while every other pixel stays
     * black. Different rgb values therefore give different bytes that can be matched after upload.
     */
    private static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Returns the form binding of a freshly set-up login screen, for tests that need no handle on
     * the activity.
     */
    private static ConstraintFormBinding loginForm() {
        return (ConstraintFormBinding) Robolectric.buildActivity(LoginActivity.class).setup().get().binding;
    }

    @Test
    public void loginByPhoneWithImageAndSmsCodeStoresTheUserThatMineShows() {
        // Phone login with an image code: fetch and type the image code, send the SMS, type that
        // code, accept the terms, then log in.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConstraintFormBinding views = (ConstraintFormBinding) activity.binding;
        views.editThird.setText("13800000041");
        // the image code: the stand-in draws the code it keeps, the screen shows the picture
        click(views.imageSecond);
        // Both conditions are waited on, so the code is read from server only once the picture has
        // actually arrived on screen.
        TestApp.waitFor(() -> views.group.getVisibility() == View.VISIBLE && views.imageSecond.getDrawable() != null);
        // server keeps the last image code it issued per phone, so the test types exactly what the
        // picture shows.
        views.editFirst.setText(server.lastImageCode("13800000041"));
        click(views.textFirst);
        // This toast marks that the SMS request succeeded; only after it does server hold an SMS
        // code for this phone.
        TestApp.waitFor(() -> "短信已发送，请注意查收".equals(toast()));
        views.editSecond.setText(server.lastSmsCode("13800000041"));
        views.checkBox.setChecked(true);
        click(views.textFourth);
        // A non-empty uid in preferences marks the end of login; the stored value must be the one
        // the server holds for this phone.
        TestApp.waitFor(() -> !TestApp.prefs().getString("uid", "").isEmpty());
        assertEquals(server.uidOf("13800000041"), TestApp.prefs().getString("uid", ""));
        // Login also stores a non-empty did value next to uid.
        assertFalse(TestApp.prefs().getString("did", "").isEmpty());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh main screen loads the stored user, and the wait ends when the mine tab shows
        // this user's nickname.
        TestApp.waitFor(() -> "用户0041".equals(nicknameOnMine(main)));
    }

    @Test
    public void loginOpensThePageThatAskedForIt() {
        // key_class_name names the screen to open after login; the other entries of the same
        // key_data bundle are passed on to it.
        Bundle data = new Bundle();
        data.putString("key_class_name", AddressActivity.class.getName());
        data.putString("from", "mine");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("key_data", data)).setup().get();
        ConstraintFormBinding views = (ConstraintFormBinding) activity.binding;
        views.editThird.setText("13800000043");
        click(views.textFirst);
        // No image code was requested, so the SMS goes out without one; the wait ends once server
        // holds a code for the phone.
        TestApp.waitFor(() -> server.lastSmsCode("13800000043") != null);
        views.editSecond.setText(server.lastSmsCode("13800000043"));
        views.checkBox.setChecked(true);
        click(views.textFourth);
        TestApp.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mine", next.getBundleExtra("key_data").getString("from"));
        // The forwarded bundle keeps from but no longer has key_class_name, so the opened screen
        // sees the caller's extras without the redirect target.
        assertNull(next.getBundleExtra("key_data").getString("key_class_name"));
    }

    @Test
    public void loginFormRefusesMissingOrWrongInputWithItsMessages() {
        // The checks run in a fixed order, and each click toasts only the first one that fails:
        // phone present, phone valid, code entered, terms accepted.
        ConstraintFormBinding views = loginForm();
        click(views.textFirst);
        assertEquals("请输入手机号", toast());
        // A five-digit number passes the presence check and fails the validity check.
        views.editThird.setText("12345");
        click(views.textFourth);
        assertEquals("请输入有效的号码", toast());
        views.editThird.setText("13800000042");
        click(views.textFourth);
        assertEquals("请输入验证码", toast());
        // A six-digit code passes the code check, so the unchecked box is what stops this click.
        views.editSecond.setText("000000");
        click(views.textFourth);
        assertEquals("请阅读并同意用户协议和隐私政策", toast());

        // once an image code is shown, the SMS needs it
        click(views.imageSecond);
        TestApp.waitFor(() -> views.group.getVisibility() == View.VISIBLE);
        click(views.textFirst);
        assertEquals("请填写图片验证码", toast());
        // The missing image code is refused on the screen, since server recorded no SMS-code
        // request.
        assertTrue(server.requests("/v2base/common/getsmscode").isEmpty());

        // a wrong SMS code logs nobody in, and the server's refusal is told
        views.checkBox.setChecked(true);
        // The wait ends on the server's refusal message, and uid stays empty because no login was
        // stored.
        click(views.textFourth);
        TestApp.waitFor(() -> "短信验证码错误".equals(toast()));
        assertEquals("", TestApp.prefs().getString("uid", ""));
    }

    @Test
    public void oneKeyLoginIsUnavailableAndLeavesTheSmsForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConstraintFormBinding views = (ConstraintFormBinding) activity.binding;
        views.checkBox.setChecked(true);
        // With the terms accepted, the one-key entry refuses at once with its network message: the
        // SDK stays uninitialised, the screen stays open, and no one-key login request reaches
        // server.
        click(views.textSecond);
        assertEquals("本机登录不支持wifi网络，请切换手机网络", toast());
        assertFalse(activity.sdkInitialized);
        assertFalse(activity.isFinishing());
        assertTrue(server.requests("/v2base/thirdlogin/login4aliyun").isEmpty());
    }

    @Test
    public void weChatAuthReplyLogsInAndBindsThroughTheEntryPage() throws Exception {
        Bundle data = new Bundle();
        data.putString("key_class_name", AddressActivity.class.getName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("key_data", data)).setup().get();
        ConstraintFormBinding views = (ConstraintFormBinding) login.binding;
        views.checkBox.setChecked(true);
        // The WeChat entry stores login under login_or_bind_wx before it finds no client
        // installed; the entry page's handling of a reply depends on that value, as the bind case
        // below shows.
        click(views.layoutFirst);
        assertEquals("login", TestApp.prefs().getString("login_or_bind_wx", ""));
        assertEquals("您还未安装微信客户端", toast());

        // The SDK reply is built by hand and passed to onResp directly; the assertion shows that
        // server turns code c51 into the openid wxc51.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.code = "c51";
        entry.onResp(reply);
        TestApp.waitFor(entry::isFinishing);
        String uid = TestApp.prefs().getString("uid", "");
        assertEquals("wxc51", server.user(uid).get("wechatopenid"));
        // the login page ends as after an SMS login: the page that asked for login opens
        assertTrue(login.isFinishing());
        // The login screen built earlier also finishes, and its redirect to the page that asked
        // for login waits in its started-activity queue.
        assertEquals(AddressActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // binding: a phone user binds WeChat from the user info screen
        String phoneUid = Accounts.login(server, "13800000051");
        // A phone user sees the unbound label, and clicking it switches the pending reply to
        // binding. The next onResp therefore attaches wxc52 to this user, and the stored uid stays
        // the same.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("未绑定", ((LoginFormBinding) info.binding).hintLabel.getText().toString());
        click(((LoginFormBinding) info.binding).hintLabel);
        WXEntryActivity bind = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp bindReply = new SendAuth.Resp();
        bindReply.code = "c52";
        bind.onResp(bindReply);
        TestApp.waitFor(bind::isFinishing);
        assertEquals("wxc52", server.user(phoneUid).get("wechatopenid"));
        assertEquals(phoneUid, TestApp.prefs().getString("uid", ""));
    }

    @Test
    public void weChatLoginErrorsAndCancelCloseTheEntryPage() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        // In the SDK, -2 is the user-cancel code and -1 a general error. Both close the page, and
        // only the cancel is checked for its toast.
        cancel.errCode = -2;
        entry.onResp(cancel);
        assertEquals("您取消了微信授权", toast());
        assertTrue(entry.isFinishing());
        WXEntryActivity failed = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp error = new SendAuth.Resp();
        error.errCode = -1;
        failed.onResp(error);
        assertTrue(failed.isFinishing());

        // binding with nobody signed in: the server refuses, the page tells it and closes
        TestApp.prefs().edit().putString("login_or_bind_wx", "bind").commit();
        WXEntryActivity bind = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp reply = new SendAuth.Resp();
        reply.code = "c53";
        bind.onResp(reply);
        TestApp.waitFor(bind::isFinishing);
        assertEquals("请先登录", toast());
    }

    @Test
    public void nicknameChangeReachesTheServerAndMineThenLogoutClearsTheUser() throws Exception {
        String uid = Accounts.login(server, "13800000061");
        // The controller is kept so the main screen can be paused while user info is on top and
        // resumed later, as when the user goes back to it.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        TestApp.waitFor(() -> "用户0061".equals(nicknameOnMine(main)));
        mainScreen.pause();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        LoginFormBinding views = (LoginFormBinding) activity.binding;
        assertEquals("用户0061", views.inputField.getText().toString());
        // The screen loads the current nickname into inputField and the phone number into
        // passwordLabel.
        assertEquals("13800000061", views.passwordLabel.getText().toString());
        views.inputField.setText("小红");
        // The save action is the toolbar button, found by id and not through the binding.
        click(activity.findViewById(R.id.toolbar_btn_action));
        TestApp.waitFor(activity::isFinishing);
        assertEquals("小红", server.user(uid).get("nickname"));
        assertEquals("修改成功", toast());
        // the update event has the main screen reload and store the user; then back on the mine tab
        TestApp.waitFor(() -> TestApp.prefs().getString("user_info", "").contains("小红"));
        // Resuming the paused main screen lets the mine tab show the newly stored nickname.
        mainScreen.resume();
        TestApp.waitFor(() -> "小红".equals(nicknameOnMine(main)));

        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // On a fresh user-info screen, usernameLabel opens the logout dialog. Confirming it clears
        // uid and closes the screen.
        confirm(((LoginFormBinding) again.binding).usernameLabel);
        assertEquals("", TestApp.prefs().getString("uid", ""));
        assertTrue(again.isFinishing());
    }

    @Test
    public void userInfoRefusesAnEmptyOrUnchangedNickname() throws Exception {
        Accounts.login(server, "13800000062");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Saving the loaded nickname unchanged is refused first and an empty one next; neither
        // reaches the update endpoint.
        click(activity.findViewById(R.id.toolbar_btn_action));
        assertEquals("昵称没有修改", toast());
        ((LoginFormBinding) activity.binding).inputField.setText("");
        click(activity.findViewById(R.id.toolbar_btn_action));
        assertEquals("昵称不能为空", toast());
        assertTrue(server.requests("/v2base/user/updateuserinfo").isEmpty());

        // spaces pass the screen; the server refuses them and the screen tells its message
        int shown = ShadowToast.shownToastCount();
        ((LoginFormBinding) activity.binding).inputField.setText("  ");
        click(activity.findViewById(R.id.toolbar_btn_action));
        // The new toast repeats the earlier text, so the wait compares the toast count with shown,
        // taken before the click, and also waits for the update request.
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > shown && !server.requests("/v2base/user/updateuserinfo").isEmpty());
        assertEquals("昵称不能为空", toast());
    }

    @Test
    public void settingsEntriesOpenTheirScreensAndClearTheCache() throws Exception {
        Accounts.login(server, "13800000071");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding views = (SettingsBinding) activity.binding;
        // Each opened call takes one intent off the queue, so the three rows are checked one after
        // another.
        assertEquals(AboutActivity.class.getName(), opened(activity, views.rowOne));
        assertEquals(LogOffActivity.class.getName(), opened(activity, views.rowThree));
        assertEquals(VersionActivity.class.getName(), opened(activity, views.rowFour));
        // A file is placed in the cache directory so that clearing the cache can be seen to delete
        // it.
        File cached = new File(activity.getCacheDir(), "TTSImgCode1.png");
        Files.write(cached.toPath(), new byte[]{1, 2});
        confirm(views.rowTwo);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", toast());
        // label is the logout entry; confirming it empties uid.
        confirm(views.label);
        assertEquals("", TestApp.prefs().getString("uid", ""));

        // logged out, the settings offer neither log off nor logout
        SettingsActivity out = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A new settings screen reads the logged-out state when it is created and hides both
        // account rows.
        assertEquals(View.GONE, ((SettingsBinding) out.binding).rowThree.getVisibility());
        assertEquals(View.GONE, ((SettingsBinding) out.binding).label.getVisibility());
    }

    @Test
    public void aboutOpensTheAgreementsAndTellsTheDeviceInfo() throws Exception {
        String uid = Accounts.login(server, "13800000072");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LinearImageTextBinding views = (LinearImageTextBinding) activity.binding;
        // Both agreement entries open WebViewActivity; which page it loads is not checked.
        click(views.textSecond);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        click(views.textFirst);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A long press on the image shows a toast that includes uid: followed by the signed-in
        // uid.
        views.image.performLongClick();
        assertTrue(toast().contains("uid:" + uid));
    }

    @Test
    public void logOffDeletesTheUserOnTheServer() throws Exception {
        String uid = Accounts.login(server, "13800000081");
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        // Confirming the layoutSecond dialog has server delete the user, and the local uid is
        // cleared once the screen finishes.
        confirm(((LinearDualBinding) activity.binding).layoutSecond);
        TestApp.waitFor(activity::isFinishing);
        assertNull(server.user(uid));
        assertEquals("", TestApp.prefs().getString("uid", ""));
    }

    @Test
    public void logOffFailureIsToldAndKeepsTheUser() throws Exception {
        String uid = Accounts.login(server, "13800000082");
        // the account was already deleted from another device: the server's refusal is told
        ApiClient.getApiService().logOff(new HashMap<>()).blockingFirst().close();
        LogOffActivity gone = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        confirm(((LinearDualBinding) gone.binding).layoutSecond);
        TestApp.waitFor(() -> "账号不存在或已注销".equals(toast()));
        assertFalse(gone.isFinishing());

        // With server stopped, the request cannot connect. The connection error's message becomes
        // the toast, and the stored uid and the screen both stay.
        server.stop();
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        confirm(((LinearDualBinding) activity.binding).layoutSecond);
        TestApp.waitFor(() -> toast() != null && toast().startsWith("Failed to connect"));
        assertEquals(uid, TestApp.prefs().getString("uid", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackWithPickedImagesIsUploadedAndRecorded() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LinearFeedbackBinding views = (LinearFeedbackBinding) activity.binding;
        // the add tile opens the picker
        views.gridView.performItemClick(views.gridView.getChildAt(0), 0, 0);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        List<byte[]> images = new ArrayList<>();
        // This makes three distinct PNGs: colours 0x102030, 0x204060 and 0x306090 for i = 0, 1 and
        // 2.
        for (int i = 0; i < 3; i++) {
            File file = new File(activity.getCacheDir(), "pick" + i + ".png");
            images.add(png(0x102030 * (i + 1)));
            Files.write(file.toPath(), images.get(i));
            paths.add(file.getPath());
        }
        // The picker's result is handed back as if Matisse had returned it, with the paths under
        // extra_result_selection_path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        shadowOf(Looper.getMainLooper()).idle();
        // Three picks make three grid entries.
        assertEquals(3, views.gridView.getAdapter().getCount());
        // one picked image is removed again
        views.gridView.measure(0, 0);
        views.gridView.layout(0, 0, 1080, 2000);
        click(views.gridView.getChildAt(1).findViewById(R.id.imageGridDeleteView));
        // Deleting child 1 removes pick1 and leaves pick0 and pick2, which is why only images 0
        // and 2 are expected on the server.
        assertEquals(2, activity.selectedImagePaths.size());

        // textSecond picks the feedback type that server records as stype 2.
        click(views.textSecond);
        views.editSecond.setText("导出的照片太暗");
        views.editFirst.setText("13800000091");
        click(views.textFourth);
        TestApp.waitFor(activity::isFinishing);
        assertEquals("反馈成功", toast());
        // This is the first recorded feedback. tpurl1 to tpurl3 hold the upload keys, and the
        // third is empty because only two images were left.
        Map<String, String> sent = server.feedback().get(0);
        assertEquals("2", sent.get("stype"));
        assertEquals("导出的照片太暗", sent.get("content"));
        // the uploads answer in any order
        List<String> uploaded = Arrays.asList(Arrays.toString(server.file(sent.get("tpurl1"))), Arrays.toString(server.file(sent.get("tpurl2"))));
        assertTrue(uploaded.contains(Arrays.toString(images.get(0))));
        assertTrue(uploaded.contains(Arrays.toString(images.get(2))));
        assertEquals("", sent.get("tpurl3"));
    }

    @Test
    public void feedbackRefusesEmptyTextAWrongContactOrAnUnreadableImage() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        LinearFeedbackBinding views = (LinearFeedbackBinding) activity.binding;
        // The checks run in order: content present, contact present, and the contact a valid phone
        // number.
        click(views.textFourth);
        assertEquals("请输入您的反馈内容", toast());
        views.editSecond.setText("建议");
        click(views.textFourth);
        assertEquals("请留下您的联系方式", toast());
        views.editFirst.setText("123");
        click(views.textFourth);
        assertEquals("请输入正确的手机号码", toast());

        // a picked file the server cannot read as an image: its refusal is shown, nothing is recorded
        File file = new File(activity.getCacheDir(), "pick.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // onActivityResult is called directly with request code 100 instead of going through the
        // picker, and a three-byte file stands in the selection.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Arrays.asList(file.getPath()))));
        views.editFirst.setText("13800000092");
        click(views.textFourth);
        // The bytes are refused when the image is uploaded, so no feedback is recorded and the
        // screen stays open.
        TestApp.waitFor(() -> "图片无法识别".equals(toast()));
        assertTrue(server.feedback().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void customerServiceShowsRepliesAndKeepsTheConversation() {
        ServiceSmartActivity activity = Robolectric.buildActivity(ServiceSmartActivity.class).setup().get();
        // the opening call: the welcome and the questions
        TestApp.waitFor(() -> activity.messages.size() == 2);
        assertEquals("problemList", activity.messages.get(1).getType());
        ChatInputBinding views = (ChatInputBinding) activity.binding;
        // typing puts the focus in the field (Robolectric keeps the activity's focus itself)
        shadowOf(activity).setCurrentFocus(views.inputField);
        views.inputField.setText("怎么退款");
        click(views.submitButton);
        // Each question adds two entries, the user's my_text message and the reply; all four are
        // also saved in the message table.
        TestApp.waitFor(() -> activity.messages.size() == 4);
        assertEquals("my_text", activity.messages.get(2).getType());
        assertTrue(activity.messages.get(3).getMsgText().startsWith("未下载的电子照订单"));
        assertEquals(4, activity.viewModel.database.session.messageDao.queryBuilder().list().size());

        // asking for a person: the WeChat customer-service entry calls the SDK, no WeChat here
        views.inputField.setText("人工");
        click(views.submitButton);
        TestApp.waitFor(() -> activity.messages.size() == 6);
        // The list is laid out tall enough that position 5, the reply asking for a person, gets a
        // view.
        views.messageList.measure(0, 0);
        views.messageList.layout(0, 0, 1080, 20000);
        View button = views.messageList.getLayoutManager().findViewByPosition(5).findViewById(R.id.btn_send_copy);
        click(button);
        assertEquals("未安装微信或安装的版本不支持", toast());

        // back on the screen later: the stored conversation shows again
        ServiceSmartActivity again = Robolectric.buildActivity(ServiceSmartActivity.class).setup().get();
        // A new screen loads the saved messages, so it holds at least the six from before, with
        // the first question at index 2.
        TestApp.waitFor(() -> again.messages.size() >= 6);
        assertEquals("怎么退款", again.messages.get(2).getMsgText());
    }

    @Test
    public void customerServiceRefusesAnEmptyMessage() {
        ServiceSmartActivity activity = Robolectric.buildActivity(ServiceSmartActivity.class).setup().get();
        TestApp.waitFor(() -> activity.messages.size() == 2);
        click(((ChatInputBinding) activity.binding).submitButton);
        assertEquals("发送消息不能为空", toast());
        // The empty send makes no request, so the single customer-service request is the one made
        // on opening.
        assertEquals(1, server.requests("/v2app/peiyin/customerservice").size());
    }
}
