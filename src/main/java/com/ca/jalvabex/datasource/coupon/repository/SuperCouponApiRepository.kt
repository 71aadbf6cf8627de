/*
 * Returns super coupon results from SuperCouponApiService as Observables, which callers subscribe
 * to. Only the landing list uses the lazily built apiService field. The indicator and deity pack
 * calls build a fresh service proxy from the same FTRetrofitClientV3 client each time. As with the
 * coupon repository, instances come from instance(), which returns a new object on each call.
 */
package com.ca.jalvabex.datasource.coupon.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.SuperCouponApiService
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel

import io.reactivex.Observable

class SuperCouponApiRepository private constructor() : ISuperCouponApiRepository {

    /**
     * Created on first use, and read only by querySuperCouponList.
     */
    private val apiService: SuperCouponApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            SuperCouponApiService::class.java
        )
    }

    companion object {
        fun instance() = SuperCouponApiRepository()
    }

    override fun querySuperCouponList(): Observable<BaseResponse2<SuperCouponLandingModel, ExtraData>> =
        apiService.querySuperCouponList()

    /**
     * Builds a new service proxy on each call instead of reading apiService, so no proxy is shared
     * with the other methods.
     */
    override fun queryIndicatorData(): Observable<BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>> =
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            SuperCouponApiService::class.java
        ).queryIndicatorList()

    /**
     * Passes restaurantId and deliveryType through positionally rather than in a map, and may pass
     * nulls.
     */
    override fun queryDeityPack(
        restaurantId: String?,
        deliveryType: String?,
    ): Observable<BaseResponse2<DeityPackModel, ExtraData>> = FTRetrofitClientV3.serviceAdapterFactory.create(
        FTRetrofitClientV3.retrofitClient,
        SuperCouponApiService::class.java
    ).queryDeityPack(restaurantId, deliveryType)
}
