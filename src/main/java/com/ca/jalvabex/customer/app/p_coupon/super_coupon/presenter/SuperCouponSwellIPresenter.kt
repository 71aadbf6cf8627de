/*
 * Declares the presenter contract for swelling a super coupon: a view of type
 * SuperCouponSwellIView, and one SwellSuperCouponRequest passed per attempt.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SwellSuperCouponRequest
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.view.SuperCouponSwellIView

interface SuperCouponSwellIPresenter : IPresenter<SuperCouponSwellIView> {

    fun superCouponSwell(swellCouponRequest: SwellSuperCouponRequest)
}
