/*
 * Declares the Retrofit endpoints for coupon lists, coupon packages and vouchers. Each method
 * returns an RxJava Observable of BaseResponse2 wrapping a typed payload plus ExtraData, so
 * callers subscribe instead of blocking. Parameters marked @Query go into the URL, and @Body
 * parameters are serialized as the request body. Some paths come from companion constants, while
 * others are written inline on the annotation.
 */
package com.ca.jalvabex.customer.app.couponsV2.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.couponsV2.usecase.MemberCouponCodeRequest
import com.ca.jalvabex.customer.app.couponsV2.usecase.MemberCouponsListRequest
import com.ca.jalvabex.customer.app.couponsV2.usecase.PurchaseCouponPackageUseCase
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPurchaseRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherDetailBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPaySuccessBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryBean
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import com.ca.jalvabex.model.coupon.PurchaseCouponPackageBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponsListV2Api {

    companion object {
        /**
         * The same path is also written inline on queryOrderVoucherCouponsList, so editing this
         * constant does not change that endpoint.
         */
        const val ORDER_VOUCHER_COUPONS_LIST =
            "/api/orderservice/public/place/order/merchantCouponList"
        /**
         * Both queryVoucherPurchase and purchaseCouponPackage post to this path, each with its own
         * request and response types.
         */
        const val VOUCHER_PURCHASE = "/api/couponservice/public/couponPackage/purchase"
        const val VOUCHER_DETAIL = "/api/couponservice/public/couponPackage/merchant/voucher"
        const val VOUCHER_PAY_SUCCESS =
            "/api/couponservice/public/couponPackage/merchant/voucher/order"
        const val PURCHASE_HISTORY = "/api/couponservice/public/coupon/package/records"
    }

    @POST("/api/couponservice/public/membership/couponList")
    fun queryMemberCouponsList(
        @Body request: MemberCouponsListRequest?
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so filterTag and
     * sortType are sent only when given, while useType is sent as 0 unless overridden.
     */
    @GET("/api/couponservice/public/myCouponList")
    fun queryMyCouponsList(
        @Query("filter") filter: String?,
        @Query("pageNum") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("useType") useType: Int? = 0,
        @Query("filterTag") filterTag: String? = null,
        @Query("sortType") sortType: String? = null
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    @GET("/api/couponservice/public/couponPackageDetail")
    fun queryOrderPackageCouponsList(
        @Query("couponPackageId") couponPackageId: String?
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    /**
     * Order context is split between the query string (shippingType, wechatId, bulkSn) and the
     * JSON body carrying the OrderRequestEntity.
     */
    @POST("/api/orderservice/public/place/restaurant/preOrder/couponList")
    fun queryOrderCouponsList(
        @Query("shippingType") shippingType: Int?,
        @Query("wechatId") wechatId: String?,
        @Body requestEntity: OrderRequestEntity?,
        @Query("bulkSn") bulkSn: String?
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    @GET("/api/couponservice/public/couponPackage/purchase/page/detail")
    fun queryCouponPackageDetail(
        @Query("couponPackageId") couponPackageId: String?
    ): Observable<BaseResponse2<CouponPackageDetailBean, ExtraData>>

    /**
     * Takes exactly the same parameters as queryOrderCouponsList but posts to the merchant coupon
     * list path.
     */
    @POST("/api/orderservice/public/place/order/merchantCouponList")
    fun queryOrderVoucherCouponsList(
        @Query("shippingType") shippingType: Int?,
        @Query("wechatId") wechatId: String?,
        @Body requestEntity: OrderRequestEntity?,
        @Query("bulkSn") bulkSn: String?
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>

    @GET(VOUCHER_DETAIL)
    fun queryVoucherDetail(
        @Query("restaurantId") restaurantId: String?,
        @Query("couponPackageId") couponPackageId: String?,
    ): Observable<BaseResponse2<VoucherDetailBean, ExtraData>>

    /**
     * The path is shared with purchaseCouponPackage below; only the body and payload types differ.
     */
    @POST(VOUCHER_PURCHASE)
    fun queryVoucherPurchase(
        @Body requestEntity: VoucherPurchaseRequest,
    ): Observable<BaseResponse2<VoucherPurchaseBean, ExtraData>>

    @GET(VOUCHER_PAY_SUCCESS)
    fun queryVoucherPaySuccess(
        @Query("orderSn") orderSn: String?,
    ): Observable<BaseResponse2<VoucherPaySuccessBean, ExtraData>>

    @POST("/api/couponservice/public/membership/couponListByCode")
    fun codeExchangeMemberCoupon(
        @Body requestEntity: MemberCouponCodeRequest?,
    ): Observable<BaseResponse2<CouponListV2Entity, ExtraData>>


    /**
     * 购买记录
     */
    @GET(PURCHASE_HISTORY)
    fun queryVoucherPurchaseHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
    ): Observable<BaseResponse2<VoucherPurchaseHistoryBean, ExtraData>>

    /**
     * 购买Voucher
     */
    @POST("/api/couponservice/public/couponPackage/purchase")
    fun purchaseCouponPackage(
        @Body requestData: PurchaseCouponPackageUseCase.PurchaseCouponPackageRequest,
    ): Observable<BaseResponse2<PurchaseCouponPackageBean, ExtraData>>

}
