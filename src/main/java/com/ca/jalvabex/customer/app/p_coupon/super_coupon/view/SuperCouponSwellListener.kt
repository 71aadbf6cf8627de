/*
 * Callbacks to the screen that opened the swell dialog; onUseCouponClicked does nothing by
 * default, so only onCouponSwelled must be implemented.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.view

import com.ca.jalvabex.model.coupon.SuperCouponSwelledData

interface SuperCouponSwellListener {

    fun onUseCouponClicked(couponId: String) {

    }

    /**
     * 回调膨胀后数值
     * 膨胀数据为空时回调（"", null, false）
     * */
    fun onCouponSwelled(couponId: String, swelledData: SuperCouponSwelledData?, isDeityPack: Boolean)

}
