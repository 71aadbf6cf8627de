package ca.jalvabex.android.payment.business.pay.rm.payment.constant;

/**
 * Outcome of a payment: finished successfully, finished with failure, or not yet settled.
 */
public enum Status {
    // Success
    SUCCESS,
    // Failed
    FAILED,
    // in process
    IN_PROCESS
}
