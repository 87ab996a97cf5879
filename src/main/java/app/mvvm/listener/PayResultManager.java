package app.mvvm.listener;

import app.manager.EventBusHelper;

/**
 * Registers pay-result listeners with the app's one pay-callback list (EventBusHelper).
 */
public final class PayResultManager {

    private PayResultManager() {
    }

    public static void register(PayResultListener listener) {
        EventBusHelper.getInstance().register(listener);
    }

    public static void unregister(PayResultListener listener) {
        EventBusHelper.getInstance().unregister(listener);
    }
}
