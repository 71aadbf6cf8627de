/*
 * Texts for a leave-confirmation dialog: title, content, and the confirm and cancel button labels.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentLeaveConfig extends PaymentBaseEntity {
    public String title;
    public String ok;
    public String content;
    public String cancel;
}
