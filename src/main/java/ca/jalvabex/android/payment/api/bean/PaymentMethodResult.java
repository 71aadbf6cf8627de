/*
 * Value object pairing the chosen payment method with its discount info. Its equals and hashCode
 * use both fields, so two results with the same pair compare equal.
 */
package ca.jalvabex.android.payment.api.bean;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod;

import java.util.Objects;

public class PaymentMethodResult extends PaymentBaseEntity {

    private PaymentDiscountInfo discount;

    private PaymentMethod selected;

    public PaymentMethodResult() {
    }

    public PaymentMethod getSelected() {
        return selected;
    }

    public PaymentDiscountInfo getDiscount() {
        return discount;
    }

    public void setDiscount(PaymentDiscountInfo discount) {
        this.discount = discount;
    }

    public void setSelected(PaymentMethod selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a PaymentMethodResult, even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        PaymentMethodResult result = (PaymentMethodResult) o;
        // Objects.equals makes two results whose fields are both null equal and otherwise defers
        // to the fields' own equals. hashCode covers the same two fields, so equal results hash
        // alike, as HashMap and HashSet need.
        return Objects.equals(discount, result.discount) && Objects.equals(selected, result.selected);
    }

    @Override
    public int hashCode() {
        return Objects.hash(discount, selected);
    }
}
