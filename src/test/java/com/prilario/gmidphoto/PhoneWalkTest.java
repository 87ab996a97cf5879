package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prilario.gmidphoto.mvvm.view.activity.AddAddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.AddressActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SettingsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.prilario.gmidphoto.mvvm.view.activity.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The first screens on a phone of 360 by 740 dp, drawn with native graphics: from the splash
 * screen, by touch only, through the agreement, the four tabs and the screens and dialogs they
 * open. On each, every control and text that shows has a size, lies on the screen, and a touch at
 * its middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest extends ServerTest {

    /**
     * What a new process of the app starts without: Glide, which keeps the resources of the screen
     * it was first used on (the next test's is smaller), and the analytics' full init that agreeing
     * ran.
     */
    @After
    public void endTheProcess() {
        Glide.tearDown();
        UMConfigure.initialized = false;
    }

    @Test
    public void theScreensNearTheStartAreUsableByTouch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        tap(dialog(splash, "AgreementDialogFragment").findViewById(R.id.tertiary_label));
        tap(dialog(splash, "PermissionDialogFragment").findViewById(R.id.tertiary_label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = (MainActivity) open(splash, MainActivity.class);
        TestApp.waitFor(() -> main.homeFragment.adapter != null && main.homeFragment.adapter.getData().size() > 0);
        tap(dialog(main, "AuthorizationDialogFragment").findViewById(R.id.image));

        check(main.getWindow().getDecorView());
        tap(main.homeFragment.binding.searchButton);
        open(main, SpecSearchActivity.class);

        tap(main.findViewById(R.id.album));
        assertTrue(main.albumFragment.isVisible());
        check(main.getWindow().getDecorView());

        tap(main.findViewById(R.id.process));
        check(main.getWindow().getDecorView());
        ViewPager pages = main.orderFragment.getView().findViewById(R.id.view_pager);
        tap(((ViewGroup) ((ViewGroup) main.orderFragment.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        assertEquals(1, pages.getCurrentItem());

        tap(main.findViewById(R.id.mine));
        check(main.getWindow().getDecorView());
        tap(main.findViewById(R.id.address_layout));
        Activity addresses = open(main, AddressActivity.class);
        tap(addresses.findViewById(R.id.text));
        Activity add = open(addresses, AddAddressActivity.class);
        tap(add.findViewById(R.id.second_text));
        tap(dialog(add, "CityDialogFragment").findViewById(R.id.tertiary_label));
        assertTrue(((TextView) add.findViewById(R.id.second_text)).getText().length() > 0);
        back(add);
        back(addresses);

        tap(main.findViewById(R.id.settings_layout));
        Activity settings = open(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.row_two));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        check(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The toolbar's back button closes the screen. */
    private static void back(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.base_toolbar);
        assertNotNull(activity.getClass().getSimpleName() + " has no toolbar", toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        assertTrue(activity.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the last touch asked for and checks it. */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        check(activity.getWindow().getDecorView());
        return activity;
    }

    /** The shown dialog of that tag, checked. */
    private static View dialog(Activity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " is not showing", fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing());
        View root = fragment.getDialog().getWindow().getDecorView();
        check(root);
        return root;
    }

    /** Every control and text that shows has a size, is on the screen and is reached by a touch. */
    private static void check(View view) {
        if (!view.isShown()) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.hasOnClickListeners() || text) {
            String name = name(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            if (!scrolls(view)) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                int width = view.getResources().getDisplayMetrics().widthPixels;
                int height = view.getResources().getDisplayMetrics().heightPixels;
                assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
                if (view.hasOnClickListeners()) {
                    reached(view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Touches the middle of the view through its window, as a finger does. */
    private static void tap(View view) {
        assertNotNull(view);
        check(view);
        reached(view);
        float[] point = middle(view);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        idle();
    }

    /** The touch at the view's middle goes to the view (or a control inside it), not to one over it. */
    private static void reached(View view) {
        float[] point = middle(view);
        View target = target(view.getRootView(), point[0], point[1]);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return;
            }
        }
        fail(name(view) + " is covered by " + (target == null ? "nothing that takes the touch" : name(target)));
    }

    private static float[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The view that a touch at x, y in the window goes to: the top one there that takes touches. */
    private static View target(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = target(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Inside a list, pager or scroll view a view may lie past the edge until it is scrolled to. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
