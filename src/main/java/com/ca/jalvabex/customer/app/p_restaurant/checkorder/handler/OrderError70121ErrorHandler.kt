/*
 * Decides whether a checkOrder stopped by this error may go on. handle suspends on a two-button
 * dialog built from the response's prompt content, and the user's choice picks the chain state.
 * Choosing to continue marks the request with the CANCEL_REORDER source and returns Continuation.
 * Choosing to return, or having no prompt at all, returns Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.model.order.create.CreateOrderSourceType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * @Description     checkOrder 拦截到是否再次购买异常
 * @Function        弹窗提示返回或者继续
 */
internal class OrderError70121ErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // 弹出弹窗, 根据回调决定是否继续购买
        val isConfirm: Boolean = displayPromptDialog(
            context = windowDelegate.context,
            msg = response.data?.generalExceptionPrompt?.content
        )

        if (isConfirm.not()) { // 返回-停止下单
            return ErrorHandlerState.Complete
        }

        // The source is written onto the shared request object before Continuation is returned, so
        // whatever runs next sees the updated value.
        request.createOrderSource = CreateOrderSourceType.CANCEL_REORDER.type
        return ErrorHandlerState.Continuation
    }

    private suspend fun displayPromptDialog(context: Context, msg: String?): Boolean {
        // With no usable prompt text, no dialog is shown and the result is false, which stops
        // ordering.
        if (msg.isNullOrEmptyOrBlank()) return false
        // The coroutine resumes only from a button click: left gives false, right gives true.
        // isActive keeps a cancelled continuation from being resumed.
        return suspendCancellableCoroutine { continuation ->
            msg!!.showDoubleButtonDialog(
                context,
                leftButton = context.getString(R.string.rest_detail_return),
                rightButton = context.getString(R.string.rest_detail_continue_place_order),
                leftClickBlock = { _, popupView ->
                    popupView?.dismiss()
                    if (continuation.isActive) continuation.resume(false)
                },
                rightClickBlock = { _, popupView ->
                    popupView?.dismiss()
                    if (continuation.isActive) continuation.resume(true)
                },
            ).showDialog()
        }
    }
}
