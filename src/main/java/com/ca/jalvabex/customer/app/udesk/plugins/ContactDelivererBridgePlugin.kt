/*
 * Handles a web bridge request to contact an order's deliverer. It reads orderSn, businessType and
 * rTraceId from the request and rejects a blank orderSn, then asks an IM info use case for the
 * deliverer's contact data. That use case is built in onCreate, so onCreate must run before
 * onProcessing or no query is made. The query result picks one of four outcomes: an encrypted-call
 * dialog when a mobile entity is present, direct dialing of the full mobile, a toast with the
 * server's notMobileToast, or opening the order detail screen. Outcomes and query failures are
 * reported to the bridge as a Result through the callback.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.encryptedcall.presenter.EncryptedCallMutableDialog
import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.LifecycleListener
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.exceptions.UDeskBusinessException
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.IMInfoUseCase
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.detail.CountryCodeItemModel
import com.ca.jalvabex.model.order.detail.DelivererIMInfoModel
import com.ca.jalvabex.model.order.detail.EncryptedMobileDialogEntity
import com.ca.jalvabex.model.order.detail.MutableCallInfoModel
import com.jalvabex.utils.phone.CallPhoneUtil

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 联系骑手的桥插件
 */
class ContactDelivererBridgePlugin : BusinessBridgePlugin(), LifecycleListener {

    /**
     * Parameter keys looked up with getParamByKey; they must match the names the web page puts in
     * the bridge request.
     */
    companion object {
        private const val ORDER_SN = "orderSn"
        private const val BUSINESS_TYPE = "businessType"
        private const val R_TRACE_ID = "rTraceId"
    }

    // 骑手的 use case
    private var mQueryDelivererMobileUseCase: IMInfoUseCase? = null

    /**
     * Builds the use case from the activity and a new OrderApiRepository; until this runs the
     * field stays null.
     */
    override fun onCreate(activity: AppCompatActivity, onSaveInstanceState: Bundle?) {
        super.onCreate(activity, onSaveInstanceState)
        activity.run {
            mQueryDelivererMobileUseCase = IMInfoUseCase(this, OrderApiRepository())
        }
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        // A missing or blank orderSn fails at once, before any network work starts.
        val orderSn: String? = getOrderSn(request)
        if (orderSn.isNullOrEmptyOrBlank()) {
            callback(Result.failure((UDeskBusinessException.get("order_sn or params is null"))))
            return
        }
        // businessType falls back to the WM type when the parameter is absent or not numeric, so
        // "abc" yields WM_BUSINESS_TYPE.type; rTraceId may stay null.
        val businessType = getBusinessType(request)
        val rTraceId = getRTraceId(request)

        // Each result branch answers callback exactly once.
        queryDelivererMobile(orderSn!!,
            { entity, imInfoModel, countryCodeList ->
                if (entity != null) {
                    // The response entity is filled with the order number and the deliverer's full
                    // mobile before being serialized to JSON for the dialog; a null country code
                    // list is passed as an empty string.
                    entity.orderSn = orderSn
                    entity.otherMobile = imInfoModel.getFullMobile()
                    EncryptedCallMutableDialog.startEncryptedCall(activity, entity.toJson().orEmpty(), countryCodeList?.toJson().orEmpty())
                    callback(Result.success(BridgeResult.success()))
                } else if (imInfoModel.getFullMobile().isNotNullOrEmptyOrBlank()) {
                    // The dial outcome is passed straight through, so an exception while dialing
                    // reaches the bridge as a failure.
                    callback(startCallDelivererMobile(activity, imInfoModel.getFullMobile()))
                } else if (imInfoModel.notMobileToast.isNotNullOrEmptyOrBlank()) {
                    FTToast.showToast(activity, imInfoModel.notMobileToast!!)
                    callback(Result.success(BridgeResult.success()))
                } else {
                    // Used when the server gave neither a mobile nor a toast text: the order
                    // detail screen opens, and the callback still receives a failure describing
                    // that.
                    startOrderDetailActivity(activity, orderSn, businessType, rTraceId)
                    callback(
                        Result.failure(
                            (UDeskBusinessException.get("mobile and notMobileToast is empty, start order detail activity"))
                        )
                    )
                }
            },
            { _ ->
                callback(Result.failure((UDeskBusinessException.get("request error or merchantPhone is empty"))))
            }
        )
    }

    private fun startOrderDetailActivity(
        activity: AppCompatActivity,
        orderSn: String,
        businessType: Int,
        rTraceId: String?
    ) {
        OrderDetailActivity.startSingleTaskOrderDetailActivity(
            activity,
            orderSn,
            businessType,
            rTraceId
        )
    }

    /**
     * Sends the IM info request for orderSn and calls block only when the response, its
     * MutableCallInfoModel data and delivererImInfo are all non-null; any other result, and
     * business or API errors, call error with a null message.
     */
    private fun queryDelivererMobile(
        orderSn: String,
        block: (
            entity: EncryptedMobileDialogEntity?,
            imInfoModel: DelivererIMInfoModel,
            countryCodeList: List<CountryCodeItemModel>?,
        ) -> Unit,
        error: ((message: String?) -> Unit)?
    ) {
        // The lambdas are captured strongly by the request callbacks, so the result is delivered
        // even when nothing else keeps them reachable.
        // If onCreate has not run, the use case is null and no request is made, so neither lambda
        // is ever invoked.
        mQueryDelivererMobileUseCase?.ktxExecute2 {
            // The request value is the bare order number string.
            request = orderSn
            onSuccess = {
                val data = (it?.data as MutableCallInfoModel?)
                val delivererImInfo = data?.delivererImInfo
                if (it != null && data != null && delivererImInfo != null) {
                    block.invoke(data.mobileEntity, delivererImInfo, data.countryCodeList)
                } else {
                    error?.invoke(null)
                }
            }
            // The error code, message and HTTP code are dropped; the caller only learns that the
            // query failed.
            businessError = { code, message, httpCode ->
                error?.invoke(null)
            }
            apiError = { code, message, httpCode ->
                error?.invoke(null)
            }
        }
    }

    private fun startCallDelivererMobile(
        activity: AppCompatActivity,
        mobile: String?
    ): Result<BridgeResult> {
        // A null or blank mobile skips dialing and falls through to the final failure.
        if (mobile != null && mobile.isNotNullOrEmptyOrBlank()) {
            // runCatching turns any exception from dialPhone into a failure Result instead of
            // letting it escape into the bridge.
            if (runCatching {
                    CallPhoneUtil.dialPhone(activity, mobile)
                }.isSuccess) {
                return Result.success(BridgeResult.success())
            } else {
                return Result.failure((UDeskBusinessException.get("call mobile error")))
            }
        }
        return Result.failure((UDeskBusinessException.get("request error or deliverer mobile is empty")))
    }

    private fun getOrderSn(request: BridgeRequest): String? {
        return request.getParamByKey(ORDER_SN)
    }

    private fun getBusinessType(request: BridgeRequest): Int {
        // Same fallback as the merchant plugin: "2" gives 2, while a missing or non-numeric value
        // gives the WM type.
        return request.getParamByKey(BUSINESS_TYPE)?.toIntOrNull()
            ?: OrderBusinessType.WM_BUSINESS_TYPE.type
    }

    private fun getRTraceId(request: BridgeRequest): String? {
        return request.getParamByKey(R_TRACE_ID)
    }
}
