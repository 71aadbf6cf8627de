/*
 * Mutable holder for an authentication result: CVC, flow and card auth type strings plus AVS info,
 * all as public fields.
 */
package ca.jalvabex.android.payment.model.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.request.auth.AVSAuthInfo;

public class PaymentAuthResultBean extends PaymentBaseEntity {

    public String cvc;

    public String authFlow;

    public String cardAuthType;

    public AVSAuthInfo avsAuthInfo;

    public PaymentAuthResultBean(String authFlow) {
        this.authFlow = authFlow;
    }

    /**
     * Leaves every field null.
     */
    public PaymentAuthResultBean() {
    }
}
