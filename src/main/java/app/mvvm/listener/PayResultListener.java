package app.mvvm.listener;

import app.manager.PayCallback;

/**
 * The paper-cutting order screen's pay callbacks: a PayCallback whose failure is onPayFail.
 */
public interface PayResultListener extends PayCallback {

    default void onPayFail() {
    }

    @Override
    default void onPayFailed() {
        onPayFail();
    }
}
