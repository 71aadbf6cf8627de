/*
 * Wraps the original throwable in the public field e, not in the standard cause chain. It adds the
 * category or server code and the message text. getLocalizedMessage and toString both read the
 * public message field.
 */
package ca.jalvabex.android.im.common.net.handler;

public class ResponseThrowable extends Throwable {

    public Throwable e;
    public int errorCode;
    public String message;
    public ResponseThrowable(Throwable e, int errorCode) {
        this.e = e;
        this.errorCode = errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseThrowable{" +
                "e=" + e +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                '}';
    }
}
