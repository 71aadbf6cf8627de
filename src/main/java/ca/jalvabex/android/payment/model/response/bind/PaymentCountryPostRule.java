/*
 * Postal-code rule made of a length, a regex and a replacement; clone returns the result of
 * super.clone(), or this same instance if cloning throws.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 国家邮编规则.
 */
public class PaymentCountryPostRule extends PaymentBaseEntity implements Cloneable {
    /**
     * length is a primitive int, so an unset rule reports 0.
     */
    public int length;
    public String regex;
    public String replacement;

    @Override
    public PaymentCountryPostRule clone() {
        PaymentCountryPostRule cloneData = null;
        try {
            cloneData = (PaymentCountryPostRule) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneData == null ? this : cloneData;
    }
}
