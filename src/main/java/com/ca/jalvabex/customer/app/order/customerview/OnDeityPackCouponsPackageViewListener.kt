/*
 * Tells a host that a coupon package's selection changed, and whether to clear the selected
 * coupon.
 */
package com.ca.jalvabex.customer.app.order.customerview

interface OnDeityPackCouponsPackageViewListener {
    fun onChangeSelected(isSelected:Boolean, isNeedClearSelectedCouponInfo : Boolean, couponPackageId : String?)
}
