/*
 * Carries a single Alipay authorization result string as part of risk authentication data.
 */
package ca.jalvabex.android.payment.model.request.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class AlipayAuthInfo extends PaymentBaseEntity {


    public String authResult;
}
