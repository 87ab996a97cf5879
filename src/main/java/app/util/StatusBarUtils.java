package app.util;

import android.view.View;

/**
 * Keeps top views clear of the transparent status bar that BaseActivity draws content under.
 */
public class StatusBarUtils {

    /**
     * 状态栏高度 in pixels, read by BaseApplication at start; 0 when the platform has none.
     */
    public static int statusBarHeight;

    /**
     * Pads the view's top by the status bar height; a null view is ignored.
     */
    public static void fitStatusBar(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
