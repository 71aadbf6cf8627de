/*
 * Shows a pay-difference dialog for a checkOrder error response. The dialog is built from the
 * response's prompt content and its unpaid order number. It then returns Complete, so no later
 * handler in the chain runs.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurants.dialog.DoPayDiffDialog

/**
 * @Description     checkOrder 合单异常
 */
internal class CheckOrderPayDiffErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // A null response body, prompt or content, or text that isNotNullOrEmptyOrBlank rejects,
        // leaves message null, and the dialog is still shown with it.
        val message = response.data?.generalExceptionPrompt?.content?.takeIf { it.isNotNullOrEmptyOrBlank() }
        DoPayDiffDialog(
            context = windowDelegate.context,
            centerContent = message,
            orderSn = response.data?.unpaidOrderSn,
        ).showDialog()

        return ErrorHandlerState.Complete
    }
}
