package app.util;

import android.widget.TextView;

import app.mvvm.listener.JsonMapper;
import app.mvvm.listener.ResponseMapper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * JSON and small view helpers the screens share.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /**
     * Marks two views of an adapter row selected or not, e.g. the row frame and its label.
     */
    public static void setSelectedState(BaseViewHolder helper, int firstId, boolean firstSelected,
                                        int secondId, boolean secondSelected) {
        helper.getView(firstId).setSelected(firstSelected);
        helper.getView(secondId).setSelected(secondSelected);
    }

    public static void setSelectedStyle(BaseViewHolder helper, int firstId, boolean firstSelected,
                                        int secondId, boolean secondSelected) {
        setSelectedState(helper, firstId, firstSelected, secondId, secondSelected);
    }

    /**
     * Appends the value and its unit to builder and shows the result in textView.
     */
    public static void appendUnitText(StringBuilder builder, Object value, String unit, TextView textView) {
        builder.append(value).append(unit);
        textView.setText(builder.toString());
    }

    public static void appendNumberAndSetText(StringBuilder builder, Object value, String unit, TextView textView) {
        appendUnitText(builder, value, unit, textView);
    }

    public static void setTextWithUnit(StringBuilder builder, Object value, String unit, TextView textView) {
        appendUnitText(builder, value, unit, textView);
    }

    /**
     * A request map holding the given keys and values in pairs.
     */
    public static HashMap mapOf(String... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The reply parser of the call, picked by the int (see JsonMapper).
     */
    public static JsonMapper createMapper(int which, Object call) {
        return new JsonMapper(which);
    }

    /**
     * The reply parser of the call, picked by the int (see ResponseMapper).
     */
    public static ResponseMapper mapper(int which, Object call) {
        return new ResponseMapper(which);
    }
}
