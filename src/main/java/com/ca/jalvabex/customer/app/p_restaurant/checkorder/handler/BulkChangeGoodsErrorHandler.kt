/*
 * Shows the prompt from a failed check-order response in a single-button dialog and always returns
 * Complete. It does not wait for the user. Clicking the button records a tracking event and closes
 * the dialog.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.RestaurantGioEventTracker

/**
 * 团购中的商品变更
 */
class BulkChangeGoodsErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        val context = windowDelegate.context
        // The dialog is not awaited, so Complete comes back while the dialog may still be open.
        showBulkErrorChangeGoodsDialog(context, response.data?.generalExceptionPrompt)
        return ErrorHandlerState.Complete
    }

    private fun showBulkErrorChangeGoodsDialog(
        context: Context,
        generalExceptionPrompt: GeneralExceptionPrompt?
    ) {
        // If the prompt or its content is null, no dialog is shown and nothing is tracked.
        generalExceptionPrompt?.content?.showSingleButtonDialog(context, rightButton = generalExceptionPrompt.button,
            clickBlock = { _, it ->
                RestaurantGioEventTracker.groupItemPuechaseCheck("1", "0")
                it.dismiss()
            })?.showDialog()
    }
}
