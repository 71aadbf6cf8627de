package com.talmetec.talmetec.model.order

/** How an unpaid (unauthorized) order or voucher is to be paid, from its payment info; UNKNOWN until that is known. */
enum class UnauthorizedPaymentType {
    UNKNOWN, STRIPE, ALIPAY
}
