/*
 * Implements the order-creation repository by sending requests through a shared Retrofit client
 * and by handing payment steps to one pre-pay service from the payment SDK. The pre-order,
 * create-order and voucher-prompt calls serialize CreateOrderRequest to a JSON body and send the
 * trace ids, shipping type, wechatId and bulkSn alongside it. The restaurant-status and address
 * checks pass plain values or a map instead. Network methods only build and return RxJava
 * Observables, so nothing is sent until the caller subscribes.
 */
package com.ca.jalvabex.customer.app.p_order.create.repository

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.order.usecase.request.OrderDistanceCompareResponse
import com.ca.jalvabex.customer.app.p_order.common.api.OrderApiService
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackagePromptEntity
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CreateOrderRepositoryImpl(activity: FragmentActivity) : ICreateOrderRepository {

    /**
     * Created once per repository from the constructor's activity, so every payment method below
     * talks to this same instance, and getPrePayService hands it to callers.
     */
    private val mPrePayService = FTPaymentSDK.with(activity).createPaymentPrePayService()

    override fun getPrePayService() = mPrePayService

    override fun requestPreOrder(
            request: CreateOrderRequest,
            rTraceId: String?,
            gTraceId: String?,
            shippingType: Int?,
            wechatId: String?,
            bulkSn: String?
    ): Observable<BaseResponse2<PreOrderEntity, ExtraData>> {
        // A null JSON result becomes an empty body instead of an exception, still labelled as
        // UTF-8 JSON.
        val requestBody = (request.toJson() ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The service interface is obtained from the shared client's adapter factory on every
        // call.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                .requestPreOrder(requestBody, rTraceId, gTraceId, shippingType, wechatId, bulkSn)
    }

    override fun queryRestaurantStatus(
            restaurantId: String?,
            shippingType: Int?
    ): Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                .queryRestaurantStatus(restaurantId, shippingType)
    }

    override fun checkOrderAddress(
            addressId: String?,
            merchantId: String?,
            latitude: Double?,
            longitude: Double?
    ): Observable<BaseResponse2<OrderDistanceCompareResponse, ExtraData>> {

        // These keys are the names the distance-compare call receives; any of the four values may
        // be null and is still put into the map.
        val map = mutableMapOf<String, Any?>()
        map["addressId"] = addressId
        map["merchantId"] = merchantId
        map["latitude"] = latitude
        map["longitude"] = longitude
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                .queryOrderDistanceCompare(map)
    }

    override fun createOrder(
            request: CreateOrderRequest,
            rTraceId: String?,
            gTraceId: String?,
            shippingType: Int?,
            wechatId: String?,
            bulkSn: String?
    ): Observable<BaseResponse2<OrderDetailEntity, ExtraData>> {
        val requestBody = (request.toJson() ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                .createOrder(requestBody, rTraceId, gTraceId, shippingType, wechatId, bulkSn)
    }

    override fun loadPayMethodList(success: (clientSecret: String, paymentType: String?) -> Unit) {
        // A null payDetail is turned into an empty string, so success always gets a non-null
        // clientSecret; cardId is passed through as the payment type.
        mPrePayService.selectPayMethod(null) { payDetail, cardId -> success(payDetail.orEmpty(), cardId) }
    }

    override fun loadSelectedPayMethod(
            clientSecret: String?,
            showLoading: Boolean,
            error: ((errorCode: Int, errorMsg: String?) -> Unit)?,
            success: (paymentMethodResult: PaymentMethodResult?, paymentStatus: String?, paymentIntent: String?) -> Unit
    ) {
        // Adapts the caller's error callback to the SDK's nullable-code form, where a null code
        // becomes 0, so error(0, msg) means no code was given. A null clientSecret is sent as an
        // empty string, and a missing error callback stays null.
        mPrePayService.loadPaymentData(clientSecret ?: "", showLoading, error?.let { e -> { code: Int?, msg: String? -> e(code ?: 0, msg) } }, success)
    }

    override fun checkPaymentMethod(): Boolean {
        return mPrePayService.checkPaymentMethod()
    }

    override fun getOrderVoucherPromptInfo(
            request: CreateOrderRequest,
            rTraceId: String?,
            gTraceId: String?,
            shippingType: Int?,
            wechatId: String?,
            bulkSn: String?
    ): Observable<BaseResponse2<PreOrderVoucherPackagePromptEntity, ExtraData>> {
        // Same JSON body handling as requestPreOrder.
        val requestBody = (request.toJson() ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
            .getOrderVoucherPromptInfo(requestBody, rTraceId, gTraceId, shippingType, wechatId, bulkSn)
    }

}
