package com.talmetec.talmetec.api.response.membership

import com.talmetec.talmetec.model.payment.PaymentInfo

/**
 * Response wrapper around a possibly missing list of payments.
 */
class PaymentArrayResponse(val payments: List<PaymentInfo>?) {
    /**
     * Never null: a missing list reads as empty.
     */
    val paymentsArray: List<PaymentInfo>
        get() = payments ?: emptyList()
}
