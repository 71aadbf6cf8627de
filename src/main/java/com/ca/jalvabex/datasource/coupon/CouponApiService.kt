/*
 * Describes the coupon endpoints for Retrofit: paged lists of the user's coupons with their filter
 * options, the expiring amount, package purchase, redemption, and the marketing drop-down pop-up
 * with its display report. Each method maps one path constant to an RxJava Observable of
 * BaseResponse2 with ExtraData. GET methods take query parameters and POST methods take a body
 * map. The path constants sit at top level so other code can reuse them, except the
 * expiring-amount path, which is private to this file.
 */
package com.ca.jalvabex.datasource.coupon

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.common.anotation.TokenAutoRefresh
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponPurchaseModel
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import com.ca.jalvabex.model.coupon.PointExchangeCouponResultModel
import com.ca.jalvabex.model.user.CouponsTodayExpireAmountModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base address
 * rather than appending it to the base path.
 */
const val MY_COUPON_LIST = "/api/couponservice/public/myCouponList"

const val MY_COUPON_LIST_OPTIONS = "/api/couponservice/public/myCouponListOptions"

const val COUPON_PURCHASE = "/api/couponservice/public/couponPackage/purchase"

private const val QUERY_COUPONS_TODAY_EXPIRE_AMOUNT = "/api/couponservice/public/myCouponExpireInfo"

/**
 * 兑换卡券
 */
const val URL_COUPON_REDEMPTION = "/api/couponservice/public/redemption"

/**
 * [APP-MARKETING]活动浮窗V2
 */
const val FALLING_POP_UP_V2="/api/smart/marketing/app/public/dropdown/getPopupV2"

/**
 * [APP-MARKETING]活动浮窗V2上报浮窗成功展示接口
 */
const val REPORT_FALLING_POP_UP_SHOW="/api/smart/marketing/app/public/dropdown/report"

interface CouponApiService {

    /**
     * 我的优惠劵
     * [useType] 类型 0：普通优惠券，1: 限定商户券
     */
    @GET(MY_COUPON_LIST)
    fun queryMyCouponsList(
        @Query("filter") filter: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("useType") useType: Int? = COMMON,
        @Query("filterTag") filterTag: String? = null,
        @Query("sortType") sortType: String? = null
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    /**
     * 即将过期优惠券金额
     */
    @GET(QUERY_COUPONS_TODAY_EXPIRE_AMOUNT)
    fun queryCouponsTodayExpireAmount(): Observable<BaseResponse2<CouponsTodayExpireAmountModel, ExtraData>>

    /**
     * 我的优惠券列表筛选项
     */
    @GET(MY_COUPON_LIST_OPTIONS)
    fun queryMyCouponListOptions(): Observable<BaseResponse2<CouponListOption, ExtraData>>

    /**
     * 我的优惠劵购买
     */
    @POST(COUPON_PURCHASE)
    fun queryCouponPurchase(@Body params: Map<String, String?>): Observable<BaseResponse2<CouponPurchaseModel, ExtraData>>

    /**
     * 【CPAL-COUPONSERVICE】兑换卡券
     */
    @POST(URL_COUPON_REDEMPTION)
    fun doRedemptionCoupon(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<PointExchangeCouponResultModel, ExtraData>>

    /**
     * 【APP-MARKETING】活动浮窗V2
     */
    @POST(FALLING_POP_UP_V2)
    @Domain(domainKey = "default")
    @TokenAutoRefresh(enable = false)
    fun getFallingPopUpV2(
        @Body params: Map<String, String?>
    ): Observable<BaseResponse2<FallingPopViewBeanV2, ExtraData>>


    /**
     * 【APP-MARKETING】活动浮窗V2上报浮窗成功展示接口
     */
    @POST(REPORT_FALLING_POP_UP_SHOW)
    @Domain(domainKey = "default")
    fun reportFallingPopUpShowComplete(
        @Body
        params: Map<String, String?>
    ): Observable<BaseResponse2<Any?, ExtraData>>

    /**
     * Holds the values for the useType query of queryMyCouponsList.
     */
    companion object {
        // This is the default useType; RULE_MERCHANT_VOUCHER_TYPE, which is 1, selects the
        // limited-merchant coupons instead.
        const val COMMON = 0

        /**
         * 限定商户优惠券类型
         */
        const val RULE_MERCHANT_VOUCHER_TYPE = 1
    }
}
