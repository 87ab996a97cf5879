package app.mvvm.listener;

import app.manager.PayCallback;

/**
 * The paper-cutting order screen's name for a PayCallback (its failure hook is onPayFail).
 */
public interface PayResultListener extends PayCallback {
}
