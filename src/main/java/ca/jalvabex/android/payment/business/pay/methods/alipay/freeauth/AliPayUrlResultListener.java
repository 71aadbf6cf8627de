/*
 * Receives the result of a free-auth flow: auth success, or auth or payment failure with its
 * cause.
 */
package ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth;

public interface AliPayUrlResultListener {

    void onFreeAuthSuccess();

    void onFreeAuthFailed(Exception failedException);

    void onPayFailed(Exception failedException);

}
