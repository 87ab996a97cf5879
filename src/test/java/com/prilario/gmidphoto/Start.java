/*
 * Launches the app's splash screen against the test server and prints what ends up on screen,
 * rather than asserting anything. start() starts the server, builds SplashActivity and idles the
 * main looper so posted dialogs appear. print() then walks the activity's view tree and the window
 * of each showing dialog fragment through printTexts(). This class does not extend the shared base
 * class, so it stops the server itself.
 */
package com.prilario.gmidphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * README's start command: starts the stand-in server, points the app's settings at it, launches
 * the app the way its host does (SplashActivity under Robolectric) and prints which activity is on
 * screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = TestApp.startServer();
        System.out.println("Stand-in server: " + server.baseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        server.stop();
    }

    static void print(Activity activity) {
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        // Dialog fragments draw in their own windows, not in the activity's decor view, so they
        // are walked separately.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    // A fragment can be added while its dialog is not yet created or is already
                    // dismissed; those fragments are skipped.
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("Dialog: " + fragment.getClass().getSimpleName());
                        printTexts(dialog.getWindow().getDecorView(), "  ");
                    }
                }
            }
        }
    }

    static void printTexts(View view, String indent) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside an invisible
        // container is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Every line uses the same indent, because the recursion passes
        // it on unchanged.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
