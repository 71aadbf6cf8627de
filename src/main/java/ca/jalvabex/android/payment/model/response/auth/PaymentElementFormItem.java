/*
 * Form field that adds card type, format, icon and an ext object to PaymentAVSFormItem's fields.
 */
package ca.jalvabex.android.payment.model.response.auth;

/**
 * 表单字段.
 */
public class PaymentElementFormItem extends PaymentAVSFormItem {

    public String cardType;

    public String format;

    public String icon;

    public PaymentFormCardInfo ext;
}
