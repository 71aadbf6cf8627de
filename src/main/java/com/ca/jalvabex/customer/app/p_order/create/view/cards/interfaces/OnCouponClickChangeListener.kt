/*
 * Reports to the host whether the coupon code should show, together with the coupon, which may be
 * null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

interface OnCouponClickChangeListener {
    /*
    是否展示优惠券 Code
     */
    fun onCouponChanged(isShowCouponCode: Boolean, coupon: PreOrderCouponInfoEntity?)
}
