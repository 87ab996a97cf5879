package app.manager;

/**
 * 支付结果回调: a screen that starts a payment implements this and registers with EventBusHelper.
 * The result comes from WXPayEntryActivity (WeChat) or from the launcher PayManager2 (Alipay) as
 * onSuccess, onCancel or onError; each hands it to the hooks under the names the screens give them.
 */
public interface PayCallback {

    /**
     * The pay app reports the payment done. Screens still ask the server for the order's real
     * status before they treat it as paid.
     */
    default void onSuccess() {
        onPaySuccess();
        onPaymentConfirmed();
        queryPayResult();
        onPayStarted();
    }

    /**
     * The user left the payment without paying.
     */
    default void onCancel() {
        onPayCancel();
        onPayCancelled();
        onPaySubmit();
        startPayment();
        payWithWechat();
        onPaySubmitted();
        onPayByBalance();
        onPayAbnormal();
    }

    /**
     * The payment failed.
     */
    default void onError() {
        onPayError();
        onPayFailed();
        onPayFailure();
        onPayFail();
    }

    default void onPaySuccess() {
    }

    default void onPaymentConfirmed() {
    }

    default void queryPayResult() {
    }

    default void onPayCancel() {
    }

    default void onPayCancelled() {
    }

    default void onPaySubmit() {
    }

    default void startPayment() {
    }

    default void payWithWechat() {
    }

    default void onPaySubmitted() {
    }

    default void onPayError() {
    }

    default void onPayFailed() {
    }

    default void onPayFailure() {
    }

    default void onPayFail() {
    }

    default void onPayRefresh() {
    }

    default void onPayRetry() {
    }

    default void payWithBalance() {
    }

    default void onPayStarted() {
    }

    default void onPayByBalance() {
    }

    default void reportPayment() {
    }

    default void onPayAbnormal() {
    }
}
