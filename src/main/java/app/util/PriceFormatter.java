package app.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Price, size, file-name and clipboard helpers the screens share.
 */
public class PriceFormatter {

    /**
     * One decimal place, like NetUtils.formatDecimal: 9.9 gives "9.9", 10 gives "10.0".
     */
    public static String format(double value) {
        return NetUtils.formatDecimal(String.valueOf(value));
    }

    public static String format(String value) {
        return NetUtils.formatDecimal(value);
    }

    /**
     * The file suffix of a url or path, ".jpg" when it has none.
     */
    public static String buildFileSuffix(String url) {
        if (url != null) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                return name.substring(dot);
            }
        }
        return ".jpg";
    }

    /**
     * Puts text on the clipboard. Returns true when there is nothing to copy, false when copied.
     */
    public static boolean copyText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return false;
    }

    public static boolean copyToClipboard(Context context, String text) {
        return copyText(context, text);
    }

    /**
     * A byte count as "12.3KB" or "1.2MB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", bytes / 1024f / 1024f);
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPhoneNumber(String text) {
        return NetUtils.isPhoneNumber(text);
    }

    /**
     * The items joined with commas.
     */
    public static String join(List<?> items) {
        return TextUtils.join(",", items);
    }
}
