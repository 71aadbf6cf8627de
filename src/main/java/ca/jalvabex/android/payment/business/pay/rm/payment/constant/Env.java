package ca.jalvabex.android.payment.business.pay.rm.payment.constant;

/**
 * Environment a payment request runs in; RmUtil.getEnv maps any unknown string to SANDBOX.
 */
public enum Env {
    // Local development / testing
    DEVELOPMENT,
    // Online sandbox
    SANDBOX,
    // Production
    PRODUCTION
}
