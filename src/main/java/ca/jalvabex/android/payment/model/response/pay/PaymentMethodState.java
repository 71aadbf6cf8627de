/*
 * Outcome of loading payment methods: a code plus either a pre-method list and requirement bean,
 * or a description. The first constructor leaves des null, and the second leaves the list and bean
 * null, so callers must check which were set. The class is Serializable, so the list and bean must
 * also be serializable when it is serialized.
 */
package ca.jalvabex.android.payment.model.response.pay;

import java.io.Serializable;

public class PaymentMethodState implements Serializable {
    private int code;
    private String des;

    private PaymentPreMethodList paymentMethodList;

    private PaymentRequireBean paymentRequireBean;

    public PaymentMethodState(int code,PaymentPreMethodList paymentMethodList,PaymentRequireBean paymentRequireBean){
        this.paymentMethodList = paymentMethodList;
        this.paymentRequireBean = paymentRequireBean;
        this.code = code;
    }
    public PaymentMethodState(int code, String des){
        this.des = des;
        this.code = code;
    }

    public PaymentPreMethodList getPaymentMethodList() {
        return paymentMethodList;
    }

    public PaymentRequireBean getPaymentRequireBean() {
        return paymentRequireBean;
    }

    public String getDes() {
        return des;
    }

    public int getCode() {
        return code;
    }
}
