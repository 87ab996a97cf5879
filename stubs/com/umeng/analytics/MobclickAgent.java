/*
 * Unlike Umeng, which sends the map as the event's attributes, this stores the id inside it under
 * eventId.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics' MobclickAgent: events are kept in memory instead of being sent to
 * Umeng's hosts.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static PageMode pageMode = PageMode.AUTO;
    public static final List<Map<String, Object>> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> event = new HashMap<>();
        if (map != null) {
            event.putAll(map);
        }
        event.put("eventId", eventId);
        events.add(event);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, Object> map = new HashMap<>();
        map.put("label", label);
        onEventObject(context, eventId, map);
    }
}
