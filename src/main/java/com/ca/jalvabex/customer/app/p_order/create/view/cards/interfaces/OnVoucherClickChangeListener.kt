/*
 * Callback with no arguments, fired when the voucher selection should change.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnVoucherClickChangeListener {
    /*
    选择优惠券控制
     */
    fun onVoucherChanged()
}
