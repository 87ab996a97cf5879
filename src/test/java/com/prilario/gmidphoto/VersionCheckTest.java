/*
 * Checks the update path end to end. The server is told which version to publish, then
 * VersionActivity or MainActivity asks it for upgrade info, and the resulting screen, dialog,
 * toast or started intent is asserted. Robolectric does not run the intents an activity starts, so
 * each test takes the next started intent and builds UpdateActivity from it. Requests and
 * downloads finish off the main thread, so results are polled with TestApp.waitFor, which idles
 * the main looper between checks. setUp points external storage at the app's directory so the
 * downloaded file lands where the app's paths say.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.UpdateActivity;
import com.prilario.gmidphoto.mvvm.view.activity.VersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.databinding.ItemCardBinding;
import app.databinding.ProgressDialogBinding;
import app.ui.dialog.UpdateDialog;
import app.util.StoragePaths;

/**
 * Version check: the version screen and the start's update dialog show a newer version that the
 * stand-in reports, the version screen says so when there is none, and the update screen
 * downloads the file the stand-in serves, showing progress and then handing it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // The app's storage paths are fixed when first read, as on a device; tests of one run
        // each get their own temporary storage, so this one is pointed back at the app's.
        File external = new File(StoragePaths.appDir).getParentFile();
        // mkdirs makes the directory exist before it is set as external storage; if the directory
        // is already there it simply returns false.
        external.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(external.toPath());
    }

    private static VersionActivity openVersion() {
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // versionInfo is set when the upgrade request returns, so after this wait every check sees
        // the server's answer.
        TestApp.waitFor(() -> activity.versionInfo != null);
        return activity;
    }

    @Test
    public void versionScreenOffersTheNewerVersionAndItsDownload() throws Exception {
        // 020002 is newer than the 020001 the app reports, which the no-update test checks in the
        // ver field. The second argument is the update mode; with 2, as in the forced test below,
        // the dialog cannot be cancelled.
        server.publishVersion("020002", "1");
        VersionActivity version = openVersion();
        ItemCardBinding views = version.binding;
        // The screen shows a dotted version name, not the six-digit code that was passed to the
        // server.
        assertEquals("2.0.1", views.subtitle.getText().toString());
        assertEquals(View.VISIBLE, views.title.getVisibility());
        assertEquals("发现新版本，点击更新", views.title.getText().toString());

        views.title.performClick();
        Intent open = shadowOf(version).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/download/idphoto-update.apk", open.getStringExtra("url"));
        // The default of true makes this check meaningful: the extra must be present and false
        // when the screen is opened by hand.
        assertFalse(open.getBooleanExtra("isAuto", true));

        // the update screen waits for the tap, then downloads, shows progress and hands the file on
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
        ProgressDialogBinding screen = (ProgressDialogBinding) update.binding;
        // The progress bar stays hidden until the tap because isAuto is false, so nothing has
        // downloaded yet.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // On this screen cancelButton is the button that starts the download. The install intent
        // is started only once the download has finished.
        screen.cancelButton.performClick();
        // peek leaves the intent queued, so the get below still returns it.
        TestApp.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(100, screen.progressBar.getProgress());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        assertEquals(View.GONE, screen.cancelButton.getVisibility());
        assertEquals("正在下载，请稍候…", screen.messageText.getText().toString());
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.prilario.gmidphoto.fileProvider", install.getData().getAuthority());
        // The saved file is compared byte for byte with a fresh GET of the same URL, so a partial
        // or altered download fails here.
        assertArrayEquals(httpGet(server.baseUrl() + "/download/idphoto-update.apk"), Files.readAllBytes(new File(update.apkPath).toPath()));
    }

    @Test
    public void versionScreenSaysSoWhenThereIsNoNewerVersion() {
        VersionActivity version = openVersion();
        assertEquals(View.GONE, version.binding.title.getVisibility());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // ver is the current version the app sends. Without publishVersion the server has nothing
        // newer, so no title is shown and a toast is raised.
        assertEquals("020001", server.requests("/v2base/busupgrade/getbusupgradeinfo").get(0).get("ver"));
    }

    @Test
    public void startShowsTheUpdateDialogWhichStartsTheDownload() {
        server.publishVersion("020002", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the upgrade request returns on another thread, so the
        // looper is idled until the dialog is the latest one.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("立即更新", ((TextView) dialog.findViewById(R.id.lc)).getText().toString());

        dialog.findViewById(R.id.lc).performClick();
        // Tapping update both dismisses the dialog and starts UpdateActivity with isAuto set to
        // true.
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isAuto", false));
        // updateInfo carries the image address the server publishes, not text.
        assertEquals(server.baseUrl() + "/img/update.png", open.getStringExtra("updateInfo"));

        // started automatically, the update screen downloads at once
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();
        // No tap is needed here: with isAuto true the download starts during setup.
        TestApp.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(update).getNextStartedActivity().getAction());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndClosingLeaves() {
        server.publishVersion("020002", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Mode 2 makes the dialog non-cancelable. update_view is its way out: it closes the dialog
        // and finishes MainActivity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.update_view).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDialogAtTheStartWithoutANewerVersionAndAnEmptyAddressIsTold() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits twice, first for the upgrade request and then for the home list to load.
        // That gives a late update dialog time to appear before the null check.
        TestApp.waitFor(() -> !server.requests("/v2base/busupgrade/getbusupgradeinfo").isEmpty());
        TestApp.waitFor(() -> main.homeFragment.adapter.getData().size() > 0);
        assertNull(ShadowDialog.getLatestDialog());

        // An intent built directly with an empty url tests UpdateActivity on its own. The screen
        // only toasts and starts nothing, even with isAuto true.
        Intent intent = new Intent(main, UpdateActivity.class).putExtra("url", "").putExtra("isAuto", true);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    private static byte[] httpGet(String url) throws Exception {
        // readAllBytes reads the whole response, and try-with-resources closes the stream even if
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
