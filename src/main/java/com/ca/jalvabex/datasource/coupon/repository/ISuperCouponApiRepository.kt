/*
 * Declares the super coupon calls: the landing list, the indicator data and a deity pack lookup.
 * Unlike the coupon interface, it does not extend IRepository.
 */
package com.ca.jalvabex.datasource.coupon.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

import io.reactivex.Observable

interface ISuperCouponApiRepository {

    fun querySuperCouponList(): Observable<BaseResponse2<SuperCouponLandingModel, ExtraData>>

    fun queryIndicatorData(): Observable<BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>>

    /**
     * Both filters default to null, and implementations inherit these defaults, so the call can be
     * made with no arguments.
     */
    fun queryDeityPack(
        restaurantId: String? = null,
        deliveryType: String? = null
    ): Observable<BaseResponse2<DeityPackModel, ExtraData>>
}
