/*
 * Handles a web bridge request to phone the merchant of an order. It reads orderSn and
 * businessType, rejects a blank orderSn, and queries the merchant's phone through a use case
 * created in onCreate, which must run first because the field is null before it. The query hands
 * the response bean, or null on any error, to startCallMerchantMobile, which dials and produces
 * the Result passed to the bridge callback. When the activity is finishing or destroyed by the
 * time the response arrives, no result is reported.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.LifecycleListener
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.OrderMerchantMobileUseCase
import com.ca.jalvabex.domain.orders.request.OrderMerchantMobileRequest
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.service.OrderMerchantMobileBean
import com.jalvabex.utils.phone.CallPhoneUtil

/**
 * 联系商户的桥插件
 */
class ContactMerchantBridgePlugin : BusinessBridgePlugin(), LifecycleListener {

    companion object {
        private const val ORDER_SN = "orderSn"
        private const val BUSINESS_TYPE = "businessType"
    }

    // 商户的 use case
    private val mOrderRepository: OrderApiRepository = OrderApiRepository()
    /**
     * Null until onCreate; it is built on the repository held in mOrderRepository.
     */
    private var mOrderMerchantMobileUseCase: OrderMerchantMobileUseCase? = null

    override fun onCreate(activity: AppCompatActivity, onSaveInstanceState: Bundle?) {
        super.onCreate(activity, onSaveInstanceState)
        activity.run {
            mOrderMerchantMobileUseCase = OrderMerchantMobileUseCase(this, mOrderRepository)
        }
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        // A missing or blank orderSn fails immediately without a network request.
        val orderSn: String? = getOrderSn(request)
        if (orderSn.isNullOrEmptyOrBlank()) {
            callback(Result.failure((UDeskBusinessException.get("order_sn or request params is null"))))
            return
        }
        val businessType = getBusinessType(request)

        // businessType travels as its decimal string, so the WM fallback type is sent as that
        // type's number in text form.
        queryOrderMerchantMobile(orderSn!!, businessType.toString()) {
            // Dialing needs a live activity; when it is finishing or destroyed the callback is
            // never invoked.
            if (!activity.isFinishing && !activity.isDestroyed) {
                callback(startCallMerchantMobile(activity, it))
            }
        }
    }

    private fun startCallMerchantMobile(
        activity: AppCompatActivity, data: OrderMerchantMobileBean?
    ): Result<BridgeResult> {
        // A null bean from a failed request and a blank phone both end in the last failure below.
        val merchantPhone = data?.merchantPhone
        if (merchantPhone != null && merchantPhone.isNotNullOrEmptyOrBlank()) {
            // runCatching keeps an exception from dialPhone inside this method and reports it as a
            // failure Result.
            if (runCatching {
                    CallPhoneUtil.dialPhone(activity, merchantPhone)
                }.isSuccess) {
                return Result.success(BridgeResult.success())
            } else {
                return Result.failure((UDeskBusinessException.get("call mobile error")))
            }
        }
        return Result.failure((UDeskBusinessException.get("request error or merchantPhone is empty")))
    }

    private fun queryOrderMerchantMobile(
        orderSn: String, businessType: String,
        block: (data: OrderMerchantMobileBean?) -> Unit
    ) {
        // The request callbacks hold the lambda strongly, so the result is delivered when the
        // response arrives.
        // When onCreate has not run, the use case is null and the request is skipped, leaving
        // callback unanswered.
        mOrderMerchantMobileUseCase?.ktxExecute2 {
            // The request carries both the order number and the business type string.
            request = OrderMerchantMobileRequest(orderSn, businessType)
            onSuccess = {
                block(it?.data as OrderMerchantMobileBean?)
            }
            // Both error kinds collapse into null, so the caller cannot tell a failed request from
            // a response without a phone.
            businessError = { code, message, httpCode ->
                block(null)
            }
            apiError = { code, message, httpCode ->
                block(null)
            }
        }
    }

    private fun getOrderSn(request: BridgeRequest): String? {
        return request.getParamByKey(ORDER_SN)
    }

    private fun getBusinessType(request: BridgeRequest): Int {
        // A missing or non-numeric businessType parameter falls back to the WM business type.
        return request.getParamByKey(BUSINESS_TYPE)?.toIntOrNull()
            ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }
}
