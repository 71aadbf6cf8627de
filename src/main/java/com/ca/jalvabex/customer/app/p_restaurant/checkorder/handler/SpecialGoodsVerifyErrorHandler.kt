/*
 * Handles a special-goods verification failure from the order check by showing a dialog built from
 * the response's generalExceptionPrompt and suspending until the user answers. A code returned by
 * the dialog is written to request.buyEligibility and gives Continuation. No prompt, or a declined
 * answer, gives Complete and leaves the request unchanged.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.content.Context

import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.dialog.GoodsSpecialVerifyDialog
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class SpecialGoodsVerifyErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {

    override suspend fun handle(request: CheckOrderRequest, response: BaseResponse2<CheckOrderBean, ExtraData>): ErrorHandlerState {
        val newCode: String? = showSpecialGoodsVerifyErrorDialog(
            windowDelegate.context,
            request.noEligibility,
            response.data?.generalExceptionPrompt
        )

        return if (newCode == null) {
            ErrorHandlerState.Complete
        } else {
            request.buyEligibility = newCode
            ErrorHandlerState.Continuation
        }
    }

    /**
     * Returns null without showing any dialog when the prompt is absent; otherwise only the dialog
     * callback can resume the caller.
     */
    private suspend fun showSpecialGoodsVerifyErrorDialog(
        context: Context,
        noEligibility: Boolean?,
        generalExceptionPrompt: GeneralExceptionPrompt?,
    ): String? = if (generalExceptionPrompt == null) {
        null
    } else {
        suspendCancellableCoroutine { cont ->
            GoodsSpecialVerifyDialog(
                context = context,
                generalExceptionPrompt = generalExceptionPrompt,
            ) { result ->
                when {
                    // With noEligibility true, a result of "NO_ELIGIBILITY" resumes with null, so
                    // handle returns Complete; with noEligibility false or null, that same result
                    // is passed on and stored in buyEligibility.
                    noEligibility == true && "NO_ELIGIBILITY" == result -> {
                        // isActive turns false once the continuation is resumed or cancelled, so a
                        // repeated callback cannot resume it a second time, which would throw.
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    }
                    else -> {
                        if (cont.isActive) {
                            cont.resume(result)
                        }
                    }
                }
            }.showDialog()
        }
    }

}
