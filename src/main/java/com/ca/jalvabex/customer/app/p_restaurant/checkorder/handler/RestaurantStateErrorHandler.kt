/*
 * For a restaurant-state checkOrder failure, shows a single-button dialog with the response prompt
 * on the window's activity and returns Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

/**
 * @Description     checkOrder 餐厅状态异常
 */
internal class RestaurantStateErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // Unlike handlers that use windowDelegate.context, this one needs the activity; when the
        // activity is null no dialog appears, yet the chain still stops.
        windowDelegate.activity?.let {
            showSingleButtonDialog(it, generalExceptionPrompt = response.data?.generalExceptionPrompt)
        }
            return ErrorHandlerState.Complete
    }
}
