/*
 * Shows the prompt from a failed check-order response as a two-button dialog and, if the user
 * confirms, opens the group delivery screen. Both outcomes end handling with Complete. The
 * suspending helper maps the right button to true and the left to false, and records a tracking
 * event for each. It returns false without showing anything when the content is null or blank.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.groupdelivery.view.GroupDeliveryActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.RestaurantGioEventTracker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 团购变更提示，用户确认后跳转到团购页面
 */
class BulkChangeOtherBulkErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        val context = windowDelegate.context
        val generalExceptionPrompt = response.data?.generalExceptionPrompt
        val showBulkErrorChangeBulkDialog = showBulkErrorChangeBulkDialog(context, generalExceptionPrompt)
        if (!showBulkErrorChangeBulkDialog) {
            return ErrorHandlerState.Complete
        }
        // Reached only after the right button was clicked.
        GroupDeliveryActivity.launchGroupDeliveryActivity(windowDelegate.context, "")
        return ErrorHandlerState.Complete
    }

    private suspend fun showBulkErrorChangeBulkDialog(
        context: Context,
        generalExceptionPrompt: GeneralExceptionPrompt?
    ): Boolean = suspendCancellableCoroutine {
        val content = generalExceptionPrompt?.content
        if (content.isNullOrEmptyOrBlank()) {
            // Blank or missing content resumes with false, so no dialog appears and no screen is
            // opened.
            it.resume(false)
            return@suspendCancellableCoroutine
        }
        // The button labels are passed through as they are, even when the prompt leaves them null.
        val cancelButton = generalExceptionPrompt?.cancelButton
        content!!.showMultiButtonDialog(context,
            rightButton = generalExceptionPrompt?.button,
            leftButton = cancelButton,
            rightClickBlock = { _, it2 ->
                RestaurantGioEventTracker.groupItemPuechaseCheck("1", "1")
                it2?.dismiss()
                if (it.isActive) {
                    // The isActive guard stops a late click from resuming a coroutine that was
                    // already cancelled.
                    it.resume(true)
                }
            },
            leftClickBlock = { _, it2 ->
                RestaurantGioEventTracker.groupItemPuechaseCheck("1", "0")
                it2?.dismiss()
                if (it.isActive) {
                    it.resume(false)
                }
            }).showDialog()
    }
}
