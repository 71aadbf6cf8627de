/*
 * Declares the coupon calls that callers use through RxJava, covering redemption, purchase
 * pricing, the falling pop-up and its show report, list options and today's expiring amount. Each
 * call returns a cold Observable of BaseResponse2 with ExtraData, and nothing is sent until it is
 * subscribed.
 */
package com.ca.jalvabex.datasource.coupon.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.coupon.CouponPurchaseModel
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import com.ca.jalvabex.model.coupon.PointExchangeCouponResultModel
import com.ca.jalvabex.model.user.CouponsTodayExpireAmountModel

import io.reactivex.Observable

/**
 * The restaurantId default of null is inherited by overriding implementations, so a call through
 * either type may omit it.
 */
interface ICouponApiRepository : IRepository {

    /*
     *兑换优惠券
     */
    fun doRedemptionCoupon(cardId: String?): Observable<BaseResponse2<PointExchangeCouponResultModel, ExtraData>>

    /**
     * 获取优惠券价格
     */
    fun queryCouponPurchase(
        couponPackageId: String?,
        quantity: String,
        restaurantId: String? = null
    ): Observable<BaseResponse2<CouponPurchaseModel, ExtraData>>

    //接口通用版本
    fun getFallingPopUpV2(
        page:String?,openApp:String?
    ): Observable<BaseResponse2<FallingPopViewBeanV2, ExtraData>>

    //曝光一次以后调用接口上报
    fun reportFallingPopUpShowComplete(
        id:String?,page:String?,result:String?
    ): Observable<BaseResponse2<Any?, ExtraData>>

    /**
     * Takes no arguments, so the result depends only on server-side state.
     */
    fun queryMyCouponListOptions(): Observable<BaseResponse2<CouponListOption, ExtraData>>

    fun queryCouponsTodayExpireAmount(): Observable<BaseResponse2<CouponsTodayExpireAmountModel, ExtraData>>

}
