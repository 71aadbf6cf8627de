// Stand-in for the Revenue Monster checkout SDK's payment error (not in the tree, not served): its message.
package ca.jalvabex.android.payment.business.pay.rm.payment.model;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
