/*
 * Error from a payment channel: a message and optional risk-authentication form info.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentPayChannelErrorData extends PaymentBaseEntity{
    public String errorMessage;

    public PaymentRiskAuthFormInfo riskAuthFormInfo;

}
