package app.util;

import java.util.HashMap;

/**
 * Request helpers of the exam search screen.
 */
public class RequestUtils {

    /**
     * A request map with the one key and value.
     */
    public static HashMap buildParams(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
