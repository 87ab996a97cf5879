/*
 * Shows short toasts and turns HTTP error messages into friendlier text based on connectivity and
 * on timeout exception names; it also wraps the ViewBindings child lookup.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;


public class ToastUtils {
    public static void showToast(Context context, String msg) {
        // Only the exact empty string is filtered here; showErrorToast also screens out a null
        // context and a null message.
        if (!"".equals(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showToast  http响应错误
     */
    public static void showErrorToast(Context context, String msg) {
        if (context == null || msg == null || "".equals(msg)) return;
        // Connectivity is checked first, so with no network the message is replaced even when it
        // names a timeout; the timeout cases match on a substring of the exception class name.
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast(context, "对不起，网络可能开小差了~");
        } else if (msg.contains("SocketTimeoutException") || msg.contains("ConnectTimeoutException")) {
            showToast(context, "连接超时，请检查网络~");
        } else {
            showToast(context, msg);
        }
    }

    /**
     * The view with the given id among rootView's descendants, or null: what a hand-written
     * binding looks each child up with.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Performs the same lookup as findChildViewById under another name.
     */
    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
