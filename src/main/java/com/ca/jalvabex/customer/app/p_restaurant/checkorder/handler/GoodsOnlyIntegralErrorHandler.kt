/*
 * For a checkOrder failure on goods that only support integral payment, toasts the response
 * message and returns Complete, so the chain stops here.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

/**
 * @Description     checkOrder 仅支持积分
 */
internal class GoodsOnlyIntegralErrorHandler : CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // takeIf yields null when isNotNullOrEmptyOrBlank rejects the message, so a missing or
        // blank message shows no toast.
        response.message
            .takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let { showToast(it) }
        return ErrorHandlerState.Complete
    }
}
