/*
 * Turns the raw refund method strings from meta into known enum values.
 */
package com.talmetec.talmetec.model.refund

import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodType

data class RefundMeta(val available_refund_methods: List<String>? = null) {
    /**
     * Strings that match no enum value are dropped, and a null list gives an empty result.
     */
    fun getAvailableRefundMethods(): List<RefundMethodType> = available_refund_methods?.mapNotNull { method ->
        RefundMethodType.values().find { it.value == method }
    } ?: emptyList()
}
