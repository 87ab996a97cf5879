package app.manager;

/**
 * The paper order screens' name for a pay-result callback: the same hooks as PayCallback, and
 * registered in the same list (EventBusHelper).
 */
public interface PayResultListener extends PayCallback {
}
