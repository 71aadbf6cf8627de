/*
 * Holds one HTTP request's display state as a plain serializable value: an integer state code, an
 * optional message, an optional error code and a toast flag. The static factories fix the codes
 * used across the payment view models: 0 init, 1 loading, 2 content, 3 empty and 4 error.
 */
package ca.jalvabex.android.payment.vm.http;

import java.io.Serializable;

public class PaymentHttpRequestState implements Serializable {

    public static final int DIALOG = -110;
    public int state;
    public String msg;
    /**
     * Defaults to false; the three-argument boolean constructor, used by ErrorWithToast, sets it
     * to true.
     */
    public boolean needToast = false;
    /**
     * Boxed so it stays null unless ErrorWithCode or the three-argument Integer constructor
     * supplies a code.
     */
    public Integer errorCode;

    public PaymentHttpRequestState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public PaymentHttpRequestState(int state, String msg, Integer errorCode) {
        this.state = state;
        this.msg = msg;
        this.errorCode = errorCode;
    }

    public PaymentHttpRequestState(int state, String msg, boolean needToast) {
        this.state = state;
        this.msg = msg;
        this.needToast = true;
    }

    public static PaymentHttpRequestState ErrorWithToast(String msg) {
        return new PaymentHttpRequestState(4, msg, true);
    }

    public static PaymentHttpRequestState ErrorWithCode(String msg, Integer errorCode) {
        return new PaymentHttpRequestState(4, msg, errorCode);
    }


    public static PaymentHttpRequestState Init() {
        return new PaymentHttpRequestState(0, null);
    }


    public static PaymentHttpRequestState Loading() {
        return new PaymentHttpRequestState(1, null);
    }

    public static PaymentHttpRequestState Content() {
        return new PaymentHttpRequestState(2, null);
    }

    public static PaymentHttpRequestState Error() {
        return new PaymentHttpRequestState(4, null);
    }

    public static PaymentHttpRequestState Empty() {
        return new PaymentHttpRequestState(3, null);
    }


}
