/*
 * For a sold-out checkOrder failure, hands the response's generalExceptionPrompt to
 * showSingleButtonDialog using the window's context, then stops the chain with Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

/**
 * @Description     checkOrder 没货了
 * @Function        弹窗
 */
internal class GoodsSoldOutErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // The prompt is passed as it is and may be null when the response has no data; no callback
        // block is given here.
        showSingleButtonDialog(windowDelegate.context, response.data?.generalExceptionPrompt)
        return ErrorHandlerState.Complete
    }
}
