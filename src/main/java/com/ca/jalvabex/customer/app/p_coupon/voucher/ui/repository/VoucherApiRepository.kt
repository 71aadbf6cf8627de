/*
 * Maps voucher and coupon requests onto the CouponsListV2Api service. Each method gets that
 * service from FTRetrofitClientV3 on every call and returns an RxJava Observable of BaseResponse2.
 * The repository keeps no state and does not subscribe, so nothing runs until the caller
 * subscribes.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.couponsV2.api.CouponsListV2Api
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherDetailBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPaySuccessBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryBean
import com.ca.jalvabex.domain.coupon.MyCouponsListV2UseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import io.reactivex.Observable

class VoucherApiRepository {

    fun requestUserVoucherList(request: MyCouponsListV2UseCase.Request): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        // Passes the filter and paging fields, with a fixed constant as the last argument.
        return client.queryMyCouponsList(request.filter, request.pageNum, request.pageSize, 1)
    }

    fun createVoucherPurchaseHistory(request: VoucherPurchaseHistoryRequest): Observable<BaseResponse2<VoucherPurchaseHistoryBean, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        // The list type is always MERCHANT_VOUCHER, so this method never asks for the other
        // history types in the enum.
        return client.queryVoucherPurchaseHistoryList(
            request.pageNum,
            request.pageSize,
            VoucherPurchaseHistoryType.MERCHANT_VOUCHER.type
        )
    }

    fun requestOrderVoucherList(request: OrderRequestEntity?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        // A null request sends a null shipping type and a null request object, and bulkSn falls
        // back to an empty string. The wechat id comes from ApplicationMemory and is converted
        // with toString.
        return client.queryOrderVoucherCouponsList(
            request?.shipping_type, ApplicationMemory.getInstance().getWechatId().toString(),
            request, request?.bulkSn ?: ""
        )
    }

    fun requestVoucherDetail(request: VoucherDetailRequest): Observable<BaseResponse2<VoucherDetailBean, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        return client.queryVoucherDetail(request.restaurantId, request.couponPackageId)
    }

    fun requestVoucherPurchase(request: VoucherPurchaseRequest): Observable<BaseResponse2<VoucherPurchaseBean, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        // The request object is handed on whole rather than split into fields.
        return client.queryVoucherPurchase(request)
    }

    fun requestVoucherPaySuccess(request: VoucherPaySuccessRequest): Observable<BaseResponse2<VoucherPaySuccessBean, ExtraData>> {
        val client = FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
        // Only orderSn is forwarded to the service.
        return client.queryVoucherPaySuccess(request.orderSn)
    }

}
