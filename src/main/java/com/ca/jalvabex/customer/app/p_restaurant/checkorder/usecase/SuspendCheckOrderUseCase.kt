/*
 * Checks an order before checkout and, separately, runs a pre-order request. `execute` first fills
 * in a missing cart id by querying the restaurant cart-id API, normalises an address id of 0 to
 * null, and then calls the check-order API. `doPreOrder` builds a create-order request from
 * `ConfirmOrderParams` and turns the Rx pre-order use case into a cancellable suspend call. Both
 * network calls build their Retrofit service through `FTRetrofitClientV3` on each call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.common.base.usecase.CoroutineUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.customer.app.p_order.create.usecase.PreOrderRequestModel
import com.ca.jalvabex.customer.app.p_order.create.usecase.PreOrderRequestUseCase
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantCardIdRequest
import com.ca.jalvabex.datastore.order.OrderRemarkMemoryCacheUtil
import com.ca.jalvabex.model.order.create.CreateOrderSourceType
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.order.create.request.createOrderRequest

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendCheckOrderUseCase(
    private val preOrderUseCase: PreOrderRequestUseCase?,
    private val createOrderRepository: ICreateOrderRepository?
) : CoroutineUseCase<CheckOrderRequest, CheckOrderBean>() {
    override suspend fun execute(
        request: CheckOrderRequest
    ): BaseResponse2<CheckOrderBean, ExtraData> {
        // The cart id must be resolved first, because the check-order request is sent with
        // whatever cart id is set here.
        request.cartId = resetCartId(request)
        // An address id of 0 is sent as null rather than as 0.
        if (request.addressId == 0L) {
            request.addressId = null
        }
        return doCheckOrder(request)
    }

    /**
     * Returns true only when all of these hold: the response has data, reports success, the
     * request has no usable `institutionId`, and the data does not choose the origin create-order
     * page.
     */
    private fun shouldContinueRequestPreOrder(
        request: CheckOrderRequest,
        checkOrderBean: BaseResponse2<CheckOrderBean, ExtraData>
    ): Boolean {
        val checkOrderData = checkOrderBean.data ?: return false
        if (checkOrderBean.isSuccess.not()) {
            return false
        }
        if (request.institutionId.isNotNullOrEmptyOrBlank()) {
            return false
        }
        if (checkOrderData.useOriginCreateOrderPage()) {
            return false
        }
        return true
    }

    private suspend fun resetCartId(request: CheckOrderRequest): String? {
        // A blank or empty cart id counts as missing, so the lookup runs for it just as it does
        // for null.
        val cartId = request.cartId?.takeIf { it.isNotNullOrEmptyOrBlank() }
        // If the lookup fails or returns no data, the result is null, and the check runs without a
        // cart id.
        return cartId
            ?: queryCartId(
                ChRestaurantCardIdRequest(
                    shippingType = request.shippingType?.toString(),
                    restaurantId = request.restaurantId
                )
            )?.data
    }

    private fun getPreOrderRequest(checkResult: ConfirmOrderParams): CreateOrderRequest {
        return createOrderRequest {
            restaurantInfo(
                restaurantId = checkResult.restaurantId,
                cartId = checkResult.cartId
            )
            shippingType(checkResult.shippingType)
            bulkDeliveryId(checkResult.burkDeliveryId)
            bulkSn(checkResult.sn)
            addressType(checkResult.addressType)
            addressId(checkResult.addressId.toString())
            createOrderSource(
                checkResult.createOrderSource ?: CreateOrderSourceType.DEFAULT.type
            )
            placeOrderSessionId(sessionId = checkResult.placeOrderSessionId)
            // A payment method is set only when both the repository and its pre-pay service exist;
            // otherwise the request has none.
            createOrderRepository?.getPrePayService()?.run {
                configPaymentMethod(
                    bizNo = this.getPaymentType(),
                    clientMetadata = this.getPaymentClientMetaData()
                )
            }
            // The remark comes from the in-memory cache for this restaurant, and an empty string
            // is used when none is cached.
            userRemark(OrderRemarkMemoryCacheUtil.instance.getOrderRemark(checkResult.restaurantId).orEmpty())
        }
    }

    suspend fun queryCartId(request: ChRestaurantCardIdRequest):
        BaseResponse2<String, ExtraData>? {
        return runCatching {
            FTRetrofitClientV3.serviceAdapterFactory
                .create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
                .suspendQueryRestaurantCardId(request)
        }.onFailure {
            // Cancellation must still propagate; other failures yield null
            if (it is CancellationException) {
                throw it
            }
        }.getOrNull()
    }

    suspend fun doPreOrder(
        checkResult: ConfirmOrderParams,
        rTraceId: String?,
        gTraceId: String?,
        shippingType: Int?,
        bulkSn: String?
    ): BaseResponse2<PreOrderEntity, ExtraData> {
        // With no pre-order use case, the caller gets a success-coded response with no data
        // instead of a failure.
        if (preOrderUseCase == null) {
            return BaseResponse2<PreOrderEntity, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            }
        }
        // Bridges the Rx stream to a suspend call: `firstOrError` takes the first emission, and an
        // empty stream counts as an error.
        return suspendCancellableCoroutine { continuation ->
            preOrderUseCase.getObserverInner(
                PreOrderRequestModel(
                    getPreOrderRequest(checkResult),
                    rTraceId,
                    gTraceId,
                    shippingType,
                    ApplicationMemory.getInstance().getWechatId().toString(),
                    bulkSn
                )
            ).firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The `isActive` checks stop a resume after the coroutine has been cancelled
                    // or already resumed.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }, {
                    // Errors also resume with a success-coded empty response, so callers must look
                    // at `data`, not the code, to tell a failure apart.
                    if (continuation.isActive) {
                        continuation.resume(BaseResponse2<PreOrderEntity, ExtraData>().apply {
                            code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                        })
                    }
                }).also { disposable ->
                    continuation.invokeOnCancellation {
                        if (!disposable.isDisposed) {
                            disposable.dispose()
                        }
                    }
                }
        }
    }

    /**
     * The trace ids are taken from the request and passed to the API as their own arguments.
     */
    suspend fun doCheckOrder(request: CheckOrderRequest):
        BaseResponse2<CheckOrderBean, ExtraData> =
        FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, CheckOrderApiService::class.java)
            .suspendCheckOrder(request, request.rTraceId, request.gTraceId)
}
