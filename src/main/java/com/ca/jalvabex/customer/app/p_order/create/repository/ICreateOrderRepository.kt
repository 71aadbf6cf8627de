/*
 * Declares the operations the order-creation flow relies on: network calls that return RxJava
 * Observables of BaseResponse2 results, plus callback-based payment steps backed by a pre-pay
 * service. requestPreOrder, createOrder and getOrderVoucherPromptInfo take identical request and
 * trace parameters, so one built request and one set of ids can be reused across the three.
 */
package com.ca.jalvabex.customer.app.p_order.create.repository

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

import io.reactivex.Observable

interface ICreateOrderRepository {
    /**
     * Declared nullable, though CreateOrderRepositoryImpl always returns the service it created.
     */
    fun getPrePayService(): PaymentPrePayService?
    fun requestPreOrder(
        request: CreateOrderRequest,
        rTraceId: String?,
        gTraceId: String?,
        shippingType: Int?,
        wechatId: String?,
        bulkSn: String?
    ): Observable<BaseResponse2<PreOrderEntity, ExtraData>>

    fun queryRestaurantStatus(
        restaurantId: String?,
        shippingType: Int?
    ): Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>>

    fun checkOrderAddress(
        addressId: String?,
        merchantId: String?,
        latitude: Double?,
        longitude: Double?
    ): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>>

    fun createOrder(
        request: CreateOrderRequest,
        rTraceId: String?,
        gTraceId: String?,
        shippingType: Int?,
        wechatId: String?,
        bulkSn: String?
    ): Observable<BaseResponse2<OrderDetailEntity, ExtraData>>


    /**
     * success receives a non-null client secret, while the payment type may be null.
     */
    fun loadPayMethodList(success: (clientSecret: String, paymentType: String?) -> Unit)

    /**
     * error is optional, but its errorCode is a non-null Int, so an implementation has to supply a
     * value when its source gives none, as CreateOrderRepositoryImpl does with 0.
     */
    fun loadSelectedPayMethod(
        clientSecret: String?,
        showLoading: Boolean,
        error: ((errorCode: Int, errorMsg: String?) -> Unit)?,
        success: (
            paymentMethodResult: PaymentMethodResult?,
            paymentStatus: String?,
            paymentIntent: String?
        ) -> Unit
    )

    /**
     * Answers synchronously through its return value rather than through a callback like the other
     * payment methods.
     */
    fun checkPaymentMethod(): Boolean


    fun getOrderVoucherPromptInfo(
            request: CreateOrderRequest,
            rTraceId: String?,
            gTraceId: String?,
            shippingType: Int?,
            wechatId: String?,
            bulkSn: String?
    ): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>>

}
