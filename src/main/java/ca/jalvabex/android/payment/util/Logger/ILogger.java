/*
 * Logging contract: info, debug and error, optionally with a throwable, sharing one TAG.
 */
package ca.jalvabex.android.payment.util.Logger;

public interface ILogger {
    String TAG = "PaymentSdk";

    void info(String message);
    void debug(String message);
    void error(String message);
    void error(String message, Throwable error);
}
