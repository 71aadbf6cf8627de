/*
 * Declares an empty class with no members or behavior.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

class PaymentPrePayDataAction
