/*
 * Forwards coupon requests from the repository interface to the Retrofit-backed CouponApiService.
 * Each method packs its arguments into a string-keyed map and returns the service's Observable
 * unchanged, so callers subscribe and read the BaseResponse2 themselves. The service proxy is
 * built on first use from FTRetrofitClientV3's shared client and adapter factory. The constructor
 * is private, so instances come only from instance().
 */
package com.ca.jalvabex.datasource.coupon.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.CouponApiService
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.coupon.CouponPurchaseModel
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import com.ca.jalvabex.model.coupon.PointExchangeCouponResultModel
import com.ca.jalvabex.model.user.CouponsTodayExpireAmountModel

import io.reactivex.Observable

class CouponApiRepository private constructor() : ICouponApiRepository {

    /**
     * Built once per repository instance on first access, with Kotlin's default synchronized lazy.
     */
    private val apiService: CouponApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            CouponApiService::class.java
        )
    }

    companion object{
        /**
         * Creates a new repository on every call, so each caller gets its own lazily built service
         * proxy.
         */
        fun instance() = CouponApiRepository()
    }

    override fun doRedemptionCoupon(cardId: String?): Observable<BaseResponse2<PointExchangeCouponResultModel, ExtraData>> {
        // A null cardId still becomes an entry with a null value rather than being left out of the
        // map.
        val requestMap: MutableMap<String, Any?> = mutableMapOf("cardId" to cardId)
        return apiService.doRedemptionCoupon(requestMap)
    }

    override fun queryCouponPurchase(
        couponPackageId: String?,
        quantity: String,
        restaurantId: String?,
    ): Observable<BaseResponse2<CouponPurchaseModel, ExtraData>> {
        val map = mutableMapOf(
            "couponPackageId" to couponPackageId,
            "quantity" to quantity,
            "restaurantId" to restaurantId,
        )
        // Uses a named argument, so the call depends on the service parameter being called params.
        return apiService.queryCouponPurchase(params = map)
    }

    override fun getFallingPopUpV2(page:String?, openApp:String?): Observable<BaseResponse2<FallingPopViewBeanV2, ExtraData>> {
        val map = mutableMapOf(
            "page" to page,
            "openApp" to openApp
        )
        return apiService.getFallingPopUpV2(map)
    }

    override fun reportFallingPopUpShowComplete(id:String?, page:String?, result:String?): Observable<BaseResponse2<Any?, ExtraData>> {
        val map = mutableMapOf(
            "id" to id,
            "page" to page,
            "result" to result
        )
        return apiService.reportFallingPopUpShowComplete(map)
    }

    /**
     * The return type comes from the service method, and it must match the type the interface
     * declares.
     */
    override fun queryMyCouponListOptions() = apiService.queryMyCouponListOptions()

    override fun queryCouponsTodayExpireAmount() = apiService.queryCouponsTodayExpireAmount()

}
