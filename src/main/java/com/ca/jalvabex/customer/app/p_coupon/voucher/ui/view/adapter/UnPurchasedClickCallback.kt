/*
 * Callback for item clicks, reporting the selected state and item position.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

//item点击事件回调
interface UnPurchasedClickCallback {
    fun onClickItemView(isSelected: Boolean, position: Int)
}
