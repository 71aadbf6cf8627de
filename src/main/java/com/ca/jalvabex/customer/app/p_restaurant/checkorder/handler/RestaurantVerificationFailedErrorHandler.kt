/*
 * When restaurant verification fails during checkOrder, toasts the prompt content from the
 * response data rather than the top-level message, and ends the chain with Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

/**
 * @Description     checkOrder 弹验证失败
 */
internal class RestaurantVerificationFailedErrorHandler : CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // A null in data, prompt or content, or text that isNotNullOrEmptyOrBlank rejects, ends
        // the chain of safe calls and shows nothing.
        response.data
            ?.generalExceptionPrompt
            ?.content
            ?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let {
                showToast(it)
            }
        return ErrorHandlerState.Complete
    }
}
