/*
 * Callback for coupon selection; the coupon passed to the listener may be null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCouponData

/**
 * Description:优惠券选择回调接口
 * */

interface OnErrandCouponClickListener {
    fun onCouponClick(coupon: ErrandCouponData?)
}
