/*
 * Extends the default method data with a discount, the currently selected payment method and a
 * session time string, each of which can be replaced through a setter.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.api.bean.PaymentDiscountInfo;

public class PaymentPreMethodList extends PaymentMethodDefaultData {

    private PaymentDiscountInfo discount;
    /**
     * Holds one PaymentMethod reference; setSelected overwrites it without checks, so passing null
     * clears the choice.
     */
    private PaymentMethod selected;
    //沙漏时间
    private String sessionTime;

    public PaymentDiscountInfo getDiscount() {
        return discount;
    }

    public void setDiscount(PaymentDiscountInfo discount) {
        this.discount = discount;
    }

    public PaymentMethod getSelected() {
        return selected;
    }

    public String getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setSelected(PaymentMethod selected) {

        this.selected = selected;
    }
}
