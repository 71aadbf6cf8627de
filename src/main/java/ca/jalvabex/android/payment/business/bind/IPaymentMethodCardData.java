/*
 * Read-only access to a bound card's bind type, provider, business number and card id.
 */
package ca.jalvabex.android.payment.business.bind;

public interface IPaymentMethodCardData {

    String getBindType();

    String getBindProvider();
    
    String getBizNo();

    String getCardId();
    
}
