/*
 * Declares three Retrofit endpoints for super coupons: the landing list, the pack for one
 * restaurant and delivery type, and the indicator list from the search service. Each returns an
 * RxJava Observable of BaseResponse2 with ExtraData. Only queryDeityPack takes arguments, and
 * Retrofit drops either query parameter when it is null.
 */
package com.ca.jalvabex.datasource.coupon

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel
import com.ca.jalvabex.model.coupon.SuperCouponLandingModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 查询神券列表
 */
const val URL_SUPER_COUPON_LIST = "/api/couponservice/public/super/coupon/list"

/**
 * 【CPAL-COUPONSERVICE】查询神券
 */
const val URL_SUPER_COUPON_DEITY_PACK = "/api/couponservice/public/couponPackage/super/coupon"

/**
 * 【SEARCH-ENGINE】查询神券指示器列表
 */
const val URL_SUPER_COUPON_INDICATOR = "/api/search/restaurants/superCoupon/select"

interface SuperCouponApiService {
    /**
     * 查询神券列表
     */
    @GET(URL_SUPER_COUPON_LIST)
    fun querySuperCouponList(): Observable<BaseResponse2<SuperCouponLandingModel, ExtraData>>

    /**
     * 【CPAL-COUPONSERVICE】查询神券
     * @restaurantId String    餐厅id
     * @deliveryType String    送达方式
     */
    @GET(URL_SUPER_COUPON_DEITY_PACK)
    fun queryDeityPack(@Query("restaurantId") restaurantId: String?, @Query("deliveryType") deliveryType: String?): Observable<BaseResponse2<DeityPackModel, ExtraData>>

    /**
     * 【SEARCH-ENGINE】查询神券指示器列表
     */
    @POST(URL_SUPER_COUPON_INDICATOR)
    fun queryIndicatorList(): Observable<BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>>
}
