package app.util;

import android.graphics.Color;
import android.view.View;

/**
 * Small view set-ups of the cutting screens.
 */
public class ViewUtils {

    /**
     * A thin light-grey line between two parts of a screen.
     */
    public static void setupDivider(View divider) {
        divider.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    /**
     * Gives a placeholder view the height of the status bar, so content below it is not covered.
     */
    public static void setStatusBarPadding(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
