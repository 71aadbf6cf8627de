/*
 * Holds one errorMessage string and nothing else.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentBindChannelErrorData extends PaymentBaseEntity {
    public String errorMessage;
}
