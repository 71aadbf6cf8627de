/*
 * Models a JSON:API refund_request resource with an amount and a meta block, and exposes the
 * refund methods that the meta lists.
 */
package com.talmetec.talmetec.model.refund

import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodType
import com.talmetec.talmetec.model.base.BaseModel
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Type

@Type("refund_request")
data class Refund(
    val amount: Float = 0f,
    @Meta val meta: RefundMeta? = null
): BaseModel() {
    /**
     * Returns an empty list when no meta block was attached.
     */
    fun getAvailableRefundMethods(): List<RefundMethodType> = meta?.getAvailableRefundMethods() ?: emptyList()
}
