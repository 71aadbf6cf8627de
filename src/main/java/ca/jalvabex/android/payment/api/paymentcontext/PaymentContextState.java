/*
 * Result states, each pairing a numeric code with a string resource; SUCCESS (1000) is what
 * onCheckResult tests, and getMessage resolves the text.
 */
package ca.jalvabex.android.payment.api.paymentcontext;

import android.content.Context;

import ca.jalvabex.android.payment.R;

public enum PaymentContextState {

    SUCCESS(1000, R.string.payment_context_success),
    PARAM_ERROR(6001, R.string.payment_context_param_error),
    GET_PAYMENT_METHOD_ERROR(6002, R.string.payment_context_get_method_error),
    ERROR(1001, R.string.payment_context_error);

    /**
     * Holds a string resource id, not text; it is private, so text is reachable only through
     * getMessage with a Context.
     */
    private int des;
    private int code;

    private int getDes() {
        return des;
    }

    public int getCode() {
        return code;
    }

    PaymentContextState(int code, int des) {
        this.des = des;
        this.code = code;
    }

    public String getMessage(Context context){
        return context.getString(getDes());
    }

}
