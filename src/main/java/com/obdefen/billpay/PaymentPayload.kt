/*
 * Holds optional sdkParams and h5PayUrl; each defaults to null when omitted.
 */
package com.obdefen.billpay

data class PaymentPayload(val sdkParams: String? = null, val h5PayUrl: String? = null)
