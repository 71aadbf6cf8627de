/*
 * Recovers from a check-order error by opening the batch lot list for the restaurant and, if the
 * user picks a lot, writing that lot into the request. The handler runs on the main dispatcher and
 * suspends until the launched screen returns. It reports Continuation only when a non-blank
 * "batch_lot_id" comes back, and every other outcome yields Complete. Because the passed
 * CheckOrderRequest is changed in place, the caller has to reuse that same object to see the
 * chosen lot.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 选择分组
 */
class BatchChooseErrorHandler(
        private val windowDelegate: WindowDelegate<*>,
) : CheckOrderErrorHandlers {

    /**
     * Created once per handler from the window's caller, so every handle call on this instance
     * reuses the same launcher.
     */
    private val launcher = StartActivityResultLauncher(windowDelegate.caller())

    override suspend fun handle(
            request: CheckOrderRequest,
            response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState {
        return withContext(Dispatchers.Main.immediate) {
            val intent = RestaurantBatchLotsActivity.getIntent(context = windowDelegate.context, restaurantId = request.restaurantId)
            val result = launcher.launcher(intent)
            // If the coroutine was cancelled while the picker screen was open, the result is
            // dropped and the request is left untouched.
            if (!isActive) {
                return@withContext ErrorHandlerState.Complete
            }
            if (result.resultCode != Activity.RESULT_OK) {
                return@withContext ErrorHandlerState.Complete
            }
            val batchLotId = result.data?.getStringExtra("batch_lot_id")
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
    }


}
