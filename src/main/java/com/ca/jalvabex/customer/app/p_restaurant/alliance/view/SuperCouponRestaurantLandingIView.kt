/*
 * Landing-page view contract. It exposes shipping type and link, sets up the coupons and indicator
 * from nullable landing data, and refreshes the deity pack and super-coupon list separately.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.domain.coupon.SuperCouponLandingViewData
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

interface SuperCouponRestaurantLandingIView : IView {

    fun getShippingType(): Int
    fun getLink(): String

    /** 超级优惠&指示器 **/
    fun initSuperCouponAndIndicatorView(superCouponLandingViewData: SuperCouponLandingViewData?)

    /**刷新神券包**/
    fun refreshDeityPack(deityPackData: DeityPackModel?)

    /**刷新超级优惠券**/
    fun refreshSuperCouponList(superCouponData: SuperCouponLandingModel?)
}
