package app.manager;

import java.util.ArrayList;

/**
 * 支付回调注册表: screens register themselves while they wait for a payment result, and the result
 * is handed to every registered PayCallback (by WXPayEntryActivity for WeChat, by PayManager2 for
 * Alipay).
 */
public class EventBusHelper {

    public static EventBusHelper instance;

    /**
     * Static, so a screen stays in it until it unregisters (in its onDestroy).
     */
    public static final ArrayList<PayCallback> payCallbacks = new ArrayList<>();

    public static final ArrayList<PayCallback> callbacks = payCallbacks;

    public static EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public static EventBusHelper instance() {
        return getInstance();
    }

    /**
     * A screen registered twice gets each result twice, so each registers once (paired with the
     * unregister in its onDestroy).
     */
    public void register(PayCallback callback) {
        payCallbacks.add(callback);
    }

    public void unregister(PayCallback callback) {
        payCallbacks.remove(callback);
    }

    public void goIntoSubscriber(PayCallback callback) {
        register(callback);
    }

    public void leaveSubscriber(PayCallback callback) {
        unregister(callback);
    }

    public void addCallback(PayCallback callback) {
        register(callback);
    }

    public void removeCallback(PayCallback callback) {
        unregister(callback);
    }

    // A copy is walked, so a callback may unregister while the result is handed out.
    public static void notifySuccess() {
        for (PayCallback callback : new ArrayList<>(payCallbacks)) {
            callback.onSuccess();
        }
    }

    public static void notifyCancel() {
        for (PayCallback callback : new ArrayList<>(payCallbacks)) {
            callback.onCancel();
        }
    }

    public static void notifyError() {
        for (PayCallback callback : new ArrayList<>(payCallbacks)) {
            callback.onError();
        }
    }
}
