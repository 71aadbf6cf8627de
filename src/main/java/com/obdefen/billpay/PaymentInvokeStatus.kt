/*
 * Lists four payment invocation outcomes; each raw string equals its constant's name.
 */
package com.obdefen.billpay

enum class PaymentInvokeStatus(val raw: String) {
    INVOKED_OK("INVOKED_OK"), INVOKED_CANCELLED("INVOKED_CANCELLED"),
    INVOKED_FAILED("INVOKED_FAILED"), APP_NOT_INSTALLED("APP_NOT_INSTALLED"),
}
