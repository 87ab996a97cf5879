package app.manager;

import java.util.ArrayList;

/**
 * 支付回调注册表: screens register themselves while they wait for a payment result, and the result
 * is handed to every registered PayCallback.
 */
public class PayManager {

    public static PayManager instance;

    /**
     * Static, so a screen stays in it until it unregisters (in its onDestroy).
     */
    public static final ArrayList<PayCallback> callbacks = new ArrayList<>();

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Registering twice is ignored, so each result reaches a screen once.
     */
    public void register(PayCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(PayCallback callback) {
        callbacks.remove(callback);
    }

    // A copy is walked, so a callback may unregister while the result is handed out.
    public static void notifySuccess() {
        for (PayCallback callback : new ArrayList<>(callbacks)) {
            callback.onSuccess();
        }
    }

    public static void notifyCancel() {
        for (PayCallback callback : new ArrayList<>(callbacks)) {
            callback.onCancel();
        }
    }

    public static void notifyError() {
        for (PayCallback callback : new ArrayList<>(callbacks)) {
            callback.onError();
        }
    }
}
