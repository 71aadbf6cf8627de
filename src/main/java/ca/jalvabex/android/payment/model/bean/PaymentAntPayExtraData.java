/*
 * Optional extra data for a stored card, whose only content is a needCVV flag fixed at
 * construction.
 */
package ca.jalvabex.android.payment.model.bean;

import androidx.annotation.Nullable;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

public class PaymentAntPayExtraData extends PaymentBaseEntity {

    /**
     * Null until a stored card is set; this class exposes only a setter for it.
     */
    private @Nullable
    PaymentAntPayCVVInfo storedCard;

    public void setStoredCard(@Nullable PaymentAntPayCVVInfo storedCard) {
        this.storedCard = storedCard;
    }

    public static class PaymentAntPayCVVInfo extends PaymentBaseEntity {

        private boolean needCVV;

        public PaymentAntPayCVVInfo(boolean needCVV) {
            this.needCVV = needCVV;
        }
    }
}
