/*
 * Holds two shared integer error codes, 101 and 102, for payment results.
 */
package com.ca.jalvabex.customer.app.payment;

public class PaymentConstants {
    public static final int CODE_ERROR_PAY_CANCEL = 101;
    public static final int CODE_ERROR_PAY_SNYC = 102;
}
