package app.mvvm.listener;

import app.manager.PayCallback;

/**
 * The pay screens' name for the app's one pay-callback list (app.manager.EventBusHelper), reached
 * through its instance or these static forms.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static app.manager.EventBusHelper getInstance() {
        return app.manager.EventBusHelper.getInstance();
    }

    public static void register(PayCallback callback) {
        getInstance().register(callback);
    }

    public static void unregister(PayCallback callback) {
        getInstance().unregister(callback);
    }
}
