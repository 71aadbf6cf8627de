package com.talmetec.talmetec.model.voucher

/** A voucher's state as the server names it (`state`); any other name is UNKNOWN. */
enum class VoucherState(val value: String?) {
    UNAUTHORIZED("unauthorized"),
    PAID("paid"),
    REFUNDED("refunded"),
    AUTO_REFUNDED("auto_refunded"),
    REDEEMED("redeemed"),
    UNKNOWN(null),
}
