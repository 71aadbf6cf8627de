/*
 * Acts as the fallback checkOrder handler: it toasts the response's top-level message and always
 * ends the chain with Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

/**
 * @Description     checkOrder 默认异常
 */
internal class DefaultErrorHandler : CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        response.message?.let {
            // A null message already skips the let block; this check also drops text that
            // isNotNullOrEmptyOrBlank rejects, so no empty toast appears.
            if (it.isNotNullOrEmptyOrBlank()) {
                showToast(it)
            }
        }
        return ErrorHandlerState.Complete
    }
}
