/*
 * Bundles the data for the super coupon landing screen: indicators, the landing model and the
 * deity pack, each of which may be null.
 */
package com.ca.jalvabex.domain.coupon

import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

data class SuperCouponLandingViewData(val indicatorData : MutableList<SuperCouponIndicatorModel>?,
                                      val superCouponLandingData: SuperCouponLandingModel?,
                                      val deityPackData: DeityPackModel?){
    fun isHaveSuperCouponAndDeityPack():Boolean{
        // True only when the coupon list is non-empty and the pack reports data; a null model,
        // list or pack makes its side of the check false.
        return superCouponLandingData?.couponList?.isNullOrEmpty() == false && deityPackData?.isHaveData() == true
    }
}
