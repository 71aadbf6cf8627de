/*
 * An immutable pair of error code and message, fixed at construction. It has getters only and does
 * no checking of either value.
 */
package ca.jalvabex.android.payment.model.bean;

/**
 * 业务错误：错误码与提示
 */
public class PaymentBizErrorResultBean {
    private final int code;
    private final String errorMsg;

    public PaymentBizErrorResultBean(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
