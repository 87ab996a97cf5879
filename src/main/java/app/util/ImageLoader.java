package app.util;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Text helpers the screens share: joining parts and showing them in a TextView.
 */
public class ImageLoader {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String joinAddress(String location, String address) {
        return location + address;
    }

    /**
     * Appends text to builder and shows the result in textView.
     */
    public static void appendText(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

    public static void setTextWithPrefix(StringBuilder builder, String text, TextView textView) {
        appendText(builder, text, textView);
    }

    public static void appendAndSetText(StringBuilder builder, String text, TextView textView) {
        appendText(builder, text, textView);
    }

    /**
     * Shows the string stringId in the row's view viewId, e.g. a price that is not known yet.
     */
    public static void setFallbackText(Context context, int stringId, BaseViewHolder helper, int viewId) {
        helper.setText(viewId, context.getResources().getString(stringId));
    }
}
