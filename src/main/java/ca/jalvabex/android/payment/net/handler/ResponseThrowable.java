/*
 * Error type passed to subscribers. It keeps the original throwable in e rather than as the cause,
 * along with a numeric code and a message field that ExceptionHandler fills after construction.
 */
package ca.jalvabex.android.payment.net.handler;

/**
 * Description：接口请求异常的设计
 **/
public class ResponseThrowable extends Throwable {
    public Throwable e;
    public int errorCode;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        e = throwable;
        errorCode = code;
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
