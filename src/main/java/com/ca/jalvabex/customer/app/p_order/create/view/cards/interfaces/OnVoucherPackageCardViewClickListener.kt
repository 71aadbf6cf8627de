/*
 * Reports a voucher package selection with its nullable id and the chosen coupon, which may also
 * be null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.coupon.Coupon

interface OnVoucherPackageCardViewClickListener {
    fun onVoucherPackageSelect(isSelected:Boolean,voucherPackageId:String?,selectCoupon: Coupon?)

}
