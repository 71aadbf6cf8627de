/*
 * Supplies the cart-check network stream to the CheckLoginUseCase base through getObserver,
 * sending the request's trace ids in the body and as query parameters. It also holds a pre-order
 * path on PreOrderRequestUseCase, available only when a repository is supplied. That path maps
 * ConfirmOrderParams into a CreateOrderRequest carrying payment and remark data, and turns
 * pre-order errors into a success-coded response.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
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
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckLoginUseCase
import com.ca.jalvabex.datastore.order.OrderRemarkMemoryCacheUtil
import com.ca.jalvabex.model.order.create.CreateOrderSourceType
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.order.create.request.createOrderRequest

import io.reactivex.Observable

class CheckOrderUseCase(
    owner: LifecycleOwner,
    private val createOrderRepository: ICreateOrderRepository?
) : CheckLoginUseCase<CheckOrderRequest, CheckOrderBean, ExtraData>(owner) {

    /**
     * This is null when no repository is given. getRequestOrderObserver dereferences it with !!,
     * so that path needs a non-null repository or it throws NullPointerException.
     */
    private val mPreOrderCase = createOrderRepository?.let {
        PreOrderRequestUseCase(it, owner)
    }

    /**
     * Returning false here and from isCanCanceledOnTouchOutside tells the base class that the
     * check cannot be cancelled.
     */
    override fun isCanCancel(): Boolean {
        return false
    }

    override fun isCanCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getObserver(request: CheckOrderRequest): Observable<BaseResponse2<CheckOrderBean, ExtraData>> {
        return getCheckOrderRequestObserver(request)
    }

    /**
     * The service is fetched from FTRetrofitClientV3 on every call. The trace ids come from the
     * request itself, so they travel both in the body and as query parameters.
     */
    private fun getCheckOrderRequestObserver(request: CheckOrderRequest): Observable<BaseResponse2<CheckOrderBean, ExtraData>> {
        return FTRetrofitClientV3.getService(CheckOrderApiService::class.java).doCheckOrder(
            request,
            request.rTraceId,
            request.gTraceId
        )
    }

    /**
     * 请求下单
     */
    private fun getRequestOrderObserver(
        checkResult: ConfirmOrderParams,
        rTraceId: String?,
        gTraceId: String?,
        shippingType: Int?,
        bulkSn: String?
    ): Observable<BaseResponse2<PreOrderEntity, ExtraData>> {
        return mPreOrderCase!!.getObserverInner(
            PreOrderRequestModel(
                request = getPreOrderRequest(checkResult),
                rTraceId = rTraceId,
                gTraceId = gTraceId,
                shippingType = shippingType,
                wechatId = ApplicationMemory.getInstance().getWechatId().toString(),
                bulkSn = bulkSn
            )
        ).onErrorReturn {
            // Any pre-order error becomes an empty response carrying the Java success code, so
            // subscribers get a normal emission with no data instead of an error.
            val preOrderEntity = BaseResponse2<PreOrderEntity, ExtraData>()
            preOrderEntity.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            return@onErrorReturn preOrderEntity
        }
    }

    private fun getPreOrderRequest(checkResult: ConfirmOrderParams): CreateOrderRequest {
        return createOrderRequest {
            restaurantInfo(checkResult.restaurantId, checkResult.cartId)
            shippingType(checkResult.shippingType)
            bulkDeliveryId(checkResult.burkDeliveryId)
            bulkSn(checkResult.sn)
            addressType(checkResult.addressType)
            addressId(checkResult.addressId.toString())
            // A null source falls back to the DEFAULT source type.
            createOrderSource(
                checkResult.createOrderSource ?: CreateOrderSourceType.DEFAULT.type
            )
            placeOrderSessionId(checkResult.placeOrderSessionId)
            // The payment method is set only when both the repository and its pre-pay service are
            // present. Otherwise the request carries none.
            createOrderRepository?.getPrePayService()?.let {
                configPaymentMethod(it.getPaymentType(), it.getPaymentClientMetaData())
            }
            // The remark is looked up by restaurant id in the in-memory cache, with an empty
            // string when none is stored.
            userRemark(
                OrderRemarkMemoryCacheUtil.instance
                    .getOrderRemark(checkResult.restaurantId) ?: ""
            )
        }
    }
}
