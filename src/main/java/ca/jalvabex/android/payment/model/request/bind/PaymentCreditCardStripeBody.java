/*
 * Stripe binding payload carrying only an int config id and a country id.
 */
package ca.jalvabex.android.payment.model.request.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentCreditCardStripeBody extends PaymentBaseEntity {
    public int configId;
    public String countryId;
}
