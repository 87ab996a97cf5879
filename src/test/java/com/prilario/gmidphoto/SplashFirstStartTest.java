/*
 * Drives the splash screen through a first start under Robolectric. Each test builds
 * SplashActivity, then idles the main looper so the dialogs it posts are added. It finds those
 * dialogs by fragment tag and taps their labels. After each step it checks the shared preferences
 * file sp_store_iphoto and the requests the server recorded. The base class starts the server
 * before each test, and the boot-up report reaches it off the main thread, so its request log is
 * read only after waiting.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.dialog.AgreementAgainDialog;
import app.ui.dialog.AgreementDialog;
import app.ui.dialog.AgreementDialog2;

/**
 * The app's first start: the application settles its channel and version, the splash shows the
 * agreement dialog, and agreeing or declining takes the flow the dialogs' code implies.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstStartTest extends ServerTest {

    /**
     * This is the same preferences file the app writes, so values the activity commits during a
     * test can be read back here.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_store_iphoto", Context.MODE_PRIVATE);
    }

    private SplashActivity start() {
        // setup() takes the activity through create, start, resume and visible. The idle
        // afterwards runs the main-thread work the splash posts, such as showing the agreement
        // dialog, so callers can look that dialog up by tag at once.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static DialogFragment dialog(SplashActivity activity, String tag) {
        // This returns null when no fragment has the tag, so a null result proves the dialog was
        // never added.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(DialogFragment dialog, int id) {
        // The view is read from the dialog's own window, so the dialog must already exist;
        // getDialog() is null before the fragment has created it.
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartShowsAgreementAndAgreeingGoesOn() {
        // These values are asserted before start(), so they must be set when the application is
        // created, not by the splash screen.
        assertEquals("117410", prefs().getString("channel", null));
        assertEquals("020001", prefs().getString("app_version", null));
        // The SDK is pre-initialized at application start. Its full initialization has not
        // happened yet, because the agreement has not been accepted.
        assertTrue(UMConfigure.preInitialized);
        assertFalse(UMConfigure.initialized);

        SplashActivity activity = start();
        DialogFragment agreement = dialog(activity, "AgreementDialogFragment");
        assertTrue(agreement instanceof AgreementAgainDialog);
        assertEquals("用户协议和隐私政策", text(agreement, R.id.fourth_text));
        String tip = text(agreement, R.id.text_second);
        // The ranges 68 to 74 and 75 to 81 each span six characters, the length of one bracketed
        // title, with one character between them. Editing the tip text before these titles shifts
        // both ranges.
        assertEquals("《用户协议》", tip.substring(68, 74));
        assertEquals("《隐私政策》", tip.substring(75, 81));

        // Here tertiary_label is the agree button. The idle that follows lets the activity write
        // its preferences and post the next dialog.
        agreement.getDialog().findViewById(R.id.tertiary_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs().getBoolean("first_launch", true));
        // The default of 0 passed here means that reading 1 proves exactly one start was counted.
        assertEquals(1, prefs().getInt("app_launch_times", 0));
        // the first start is reported as the app's activation
        TestApp.waitFor(() -> !server.requests("/v2base/common/bootup").isEmpty());
        assertEquals("1", server.requests("/v2base/common/bootup").get(0).get("active"));
        // first_apply is still true, so the start goes on to the permission explanation
        DialogFragment permission = dialog(activity, "PermissionDialogFragment");
        assertTrue(permission instanceof AgreementDialog2);
        assertEquals("权限申请说明", text(permission, R.id.fourth_text));

        // Agreeing to the permission explanation clears first_apply, so a later start skips this
        // dialog, and it sets show_authorization.
        permission.getDialog().findViewById(R.id.tertiary_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("first_apply", true));
        assertTrue(prefs().getBoolean("show_authorization", false));
    }

    @Test
    public void decliningTwiceEndsTheStart() {
        SplashActivity activity = start();
        // primary_label declines. Declining the first dialog adds a second dialog under another
        // tag instead of finishing the activity.
        dialog(activity, "AgreementDialogFragment").getDialog().findViewById(R.id.primary_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment again = dialog(activity, "AgreementAgainFragment");
        assertTrue(again instanceof AgreementDialog);
        // In the second dialog's tip the same six-character title sits at indices 5 to 11.
        assertEquals("《用户协议》", text(again, R.id.text_second).substring(5, 11));

        again.getDialog().findViewById(R.id.primary_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second decline finishes the activity without writing first_launch. Reading back the
        // default true shows the agreement is still pending, and no permission dialog was ever
        // added.
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("first_launch", true));
        assertNull(dialog(activity, "PermissionDialogFragment"));
    }
}
