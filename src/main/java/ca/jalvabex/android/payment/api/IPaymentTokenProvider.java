/*
 * Lets the host hand the payment code its current payment token.
 */
package ca.jalvabex.android.payment.api;

public interface IPaymentTokenProvider {
    /**
     * 获取支付Token
     */
    String getPaymentToken();

}
