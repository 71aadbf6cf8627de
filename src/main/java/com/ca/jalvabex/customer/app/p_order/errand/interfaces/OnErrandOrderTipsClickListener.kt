/*
 * Callback for choosing an estimated tip; the amount arrives as a nullable string.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

/**
 * Description:预估小费选择回调接口
 * */
interface OnErrandOrderTipsClickListener {
    fun onErrandTipsClick(amount: String?)
}
