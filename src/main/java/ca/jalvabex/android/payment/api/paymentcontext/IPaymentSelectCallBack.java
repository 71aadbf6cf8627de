/*
 * Selection callback; cancel defaults to doing nothing, so implementers need override it only when
 * they care.
 */
package ca.jalvabex.android.payment.api.paymentcontext;

public interface IPaymentSelectCallBack {
    void onSelectCallBack();
    default void cancel(){}
}
