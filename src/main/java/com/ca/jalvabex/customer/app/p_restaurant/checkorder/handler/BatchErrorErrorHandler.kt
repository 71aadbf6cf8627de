/*
 * Asks the user to confirm a batch error prompt and, on confirmation, opens the batch lot list so
 * that a lot can be chosen and written into the check-order request. It runs on the main
 * dispatcher and suspends twice: first on the confirm dialog, then on the launched screen's
 * result. Only a confirmed dialog plus an OK result carrying a non-blank "batch_lot_id" yields
 * Continuation, with bulkSn and checkPageSource updated in place. Any other path, including a
 * missing prompt text, yields Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity
import android.content.Context

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotsActivity

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 分组错误
 *
 * 用户确认后打开分组列表页，根据返回结果更新订单
 */
class BatchErrorErrorHandler(
        private val windowDelegate: WindowDelegate<*>,
) : CheckOrderErrorHandlers {

    private val launcher = StartActivityResultLauncher(windowDelegate.caller())

    override suspend fun handle(
            request: CheckOrderRequest,
            response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState = withContext(Dispatchers.Main.immediate) {
        // A null or blank prompt counts as a refusal, so no dialog is shown and the handler
        // completes at once.
        val yes = displayPromptDialog(windowDelegate.context, response.data?.generalExceptionPrompt?.content)
        if (!yes) {
            return@withContext ErrorHandlerState.Complete
        }
        val intent = RestaurantBatchLotsActivity.getIntent(context = windowDelegate.context, restaurantId = request.restaurantId)
        val r = launcher.launcher(intent)
        // Cancellation during the picker is treated as completion and leaves the request
        // unchanged.
        if (!isActive) {
            return@withContext ErrorHandlerState.Complete
        }
        if (r.resultCode != Activity.RESULT_OK) {
            return@withContext ErrorHandlerState.Complete
        }
        val batchLotId = r.data?.getStringExtra("batch_lot_id")
        if (batchLotId.isNullOrEmptyOrBlank()) {
            return@withContext ErrorHandlerState.Complete
        }
        return@withContext run {
            request.apply {
                this.bulkSn = batchLotId
                this.checkPageSource = "CHOOSE_GROUP_PAGE"
            }
            return@run ErrorHandlerState.Continuation
        }
    }

    private suspend fun displayPromptDialog(
            context: Context,
            msg: String?,
    ): Boolean {
        if (msg.isNullOrEmptyOrBlank()) {
            return false
        }
        // Suspends until one of the two buttons is tapped: the cancel button resumes with false
        // and the confirm button resumes with true.
        return suspendCancellableCoroutine<Boolean> { con ->
            val confirmText = context.getString(R.string.restaurant_batch_lots_error_dialog_right)
            val cancelText = context.getString(R.string.dialogBtn_cancel)
            msg!!.showMultiButtonDialog(context = context, rightButton = confirmText, leftButton = cancelText, leftClickBlock = { _, p ->
                p?.dismiss()
                if (con.isActive) {
                    con.resume(false)
                }
            }, rightClickBlock = { _, p ->
                p?.dismiss()
                if (con.isActive) {
                    con.resume(true)
                }
            }).showDialog()
        }
    }
}
