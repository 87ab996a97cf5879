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
}
