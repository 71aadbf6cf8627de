/*
 * Forwards agreement link clicks, whose URL may be null, and agreement checkbox changes.
 */
package com.ca.jalvabex.customer.app.order.customerview

interface OrderAgreementViewClickListener {

    fun onViewClick(url: String?)

    /**
     * 是否勾选协议
     */
    fun onCheckAgreement(isSelect: Boolean)

}
