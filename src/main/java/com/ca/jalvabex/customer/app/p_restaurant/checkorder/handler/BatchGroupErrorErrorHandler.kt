/*
 * Handles a check-order failure by asking the user, in a two-button dialog, whether to go on. On
 * confirmation it copies the group number from the response into the request and returns
 * Continuation; otherwise it returns Complete. The suspending dialog helper turns the button
 * clicks into a Boolean, and a missing or blank prompt counts as a refusal.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 成团异常：用户确认后使用返回的团号继续下单
 */
class BatchGroupErrorErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        val context = windowDelegate.context
        val content = response.data?.generalExceptionPrompt?.content
        val displayPromptDialog = displayPromptDialog(context, content)
        if (!displayPromptDialog) {
            return ErrorHandlerState.Complete
        }
        val groupId = response.data?.bulkAlterInfo?.groupId
        // The request is changed in place for the caller's next step; if the response has no group
        // number, bulkSn is set to null.
        request.bulkSn = groupId
        return ErrorHandlerState.Continuation
    }

    private suspend fun displayPromptDialog(context: Context, message: String?): Boolean = suspendCancellableCoroutine {
        if (message.isNullOrEmptyOrBlank()) {
            // With no text to show, no dialog appears and the coroutine resumes at once with
            // false, so handle returns Complete.
            it.resume(false)
            return@suspendCancellableCoroutine
        }
        message!!.showMultiButtonDialog(context,
            rightButton = context.getString(R.string.restaurant_batch_lots_group_dialog_right),
            leftButton = context.getString(R.string.restaurant_batch_lots_group_dialog_left),
            rightClickBlock = { _, it2 ->
                it2?.dismiss()
                if (it.isActive) {
                    // The isActive check keeps a click after cancellation from resuming the
                    // coroutine, which would throw.
                    it.resume(true)
                }
            },
            leftClickBlock = { _, it2 ->
                it2?.dismiss()
                if (it.isActive) {
                    it.resume(false)
                }
            }).showDialog()
    }
}
