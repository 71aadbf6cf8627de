/*
 * Adds a success flag, a failure message, a request id, an actionData string and an Adyen Action
 * to the base bind-card result.
 */
package ca.jalvabex.android.payment.model.response.bind;

import com.adyen.checkout.components.core.action.Action;

public class PaymentBindCardAdyenResult extends PaymentBaseBindCardResult {
    public boolean success;
    public String failMessage;
    public String requestId;
    public String actionData;
    public Action action;
}
