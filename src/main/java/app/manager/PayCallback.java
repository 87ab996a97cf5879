package app.manager;

/**
 * 支付结果回调: a screen that starts a payment implements this and registers with PayManager.
 * The result comes from WXPayEntryActivity (WeChat) or from the launcher PayManager2.
 */
public interface PayCallback {

    /**
     * The pay app reports the payment done. Screens still ask the server for the order's real
     * status before they treat it as paid.
     */
    void onSuccess();

    /**
     * The user left the payment without paying.
     */
    void onCancel();

    /**
     * The payment failed.
     */
    void onError();
}
