/*
 * Builds small HashMap request parameter maps for view models, posts errors to LiveData as
 * ErrorBean values, and copies text to the clipboard. paramsOf, paramOf and buildParams all start
 * from mapOf, so each call returns a new map. postError uses postValue, so callers may report
 * errors from a background thread.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.prilario.gmidphoto.mvvm.model.ErrorBean;

import java.util.HashMap;

/**
 * Small helpers the view models share: request parameter maps and error posting.
 */
public class CommonUtils {

    /**
     * A null part is joined as "null", so concat(null, "x") gives "nullx".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static HashMap mapOf(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap paramsOf(String key1, Object value1, String key2, Object value2) {
        // When key2 equals key1, value2 replaces value1 and the map holds one entry.
        HashMap map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static HashMap paramOf(String key, Object value) {
        return mapOf(key, value);
    }

    public static HashMap buildParams(String key, Object value) {
        return mapOf(key, value);
    }

    public static void postError(String code, String msg, MutableLiveData<ErrorBean> liveData) {
        liveData.postValue(new ErrorBean(code, msg));
    }

    /**
     * 复制到剪贴板; false when there is nothing to copy or no clipboard.
     */
    public static boolean copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null or empty text returns false without setting a clip.
        if (clipboard == null || text == null || text.isEmpty()) {
            return false;
        }
        // "text" is only the clip's label; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
