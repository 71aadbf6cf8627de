/*
 * Paired hooks marking when a loading phase starts and ends; PaymentContext answers them by
 * showing and dismissing a dialog.
 */
package ca.jalvabex.android.payment.api.paymentcontext;

public interface ILoadingCallback {
    void onLoadingStart();
    void onLoadingEnd();
}
