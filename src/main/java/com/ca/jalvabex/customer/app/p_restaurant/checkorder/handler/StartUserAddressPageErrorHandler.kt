/*
 * Sends the user to a Flutter address-selection page when an order check fails, then rewrites the
 * request's address fields from the page's result. handle switches to the main dispatcher and
 * builds string route arguments from the request and the response. It wraps them into an Intent
 * with FTFlutterUtil and suspends on the launcher until the page returns. Missing activity,
 * cancellation, a non-OK result or missing data each end with Complete and leave the request
 * untouched. Only an OK result that carries data mutates the request and returns Continuation.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.launcher.SuspendLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.model.user.UserAddressModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartUserAddressPageErrorHandler(private val windowDelegate: WindowDelegate<*>): CheckOrderErrorHandlers {
    private val launcher = StartActivityResultLauncher(windowDelegate.caller())
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // Reading the window's activity and starting an activity belong on the main thread.
        // Immediate skips a re-dispatch when the caller is already there.
        return withContext(Dispatchers.Main.immediate) {
            // With no activity attached, nothing is launched and the request stays unchanged.
            val activity = windowDelegate.activity?: return@withContext ErrorHandlerState.Complete
            val route = FlutterRoutePageEnums.SELECT_DELIVERY_ADDRESS
            // Every argument is a string, so nulls become "" and a null shippingType is sent as
            // "1". addressId and isConfirmOrderPage are fixed at "0" and "false".
            val map = mapOf(
                "restaurantId" to (request.restaurantId ?: ""),
                "shippingType" to (request.shippingType?: 1).toString(),
                "isPickupAvailable" to (response.data?.isSupportPickup()?: false).toString(),
                "bulkDeliverySn" to (request.bulkSn ?: ""),
                "addressId" to "0",
                "isConfirmOrderPage" to "false",
                "cartId" to (request.cartId ?: ""),
                "rTraceId" to (request.rTraceId ?: ""),
                "batchCode" to "",
            )
            val intent = FTFlutterUtil.initIntent(
                activity,
                route.path, map.toMutableMap()
            )
            // Suspends until the launched page finishes and delivers its ActivityResult.
            val result = launcher.launcher(intent)
            // If the coroutine was cancelled while the page was open, the result is dropped so a
            // stale selection never mutates the request.
            if (!this.isActive) {
                return@withContext ErrorHandlerState.Complete
            }
            if (result.resultCode != Activity.RESULT_OK) {
                return@withContext ErrorHandlerState.Complete
            }
            val bean = result.data ?: return@withContext ErrorHandlerState.Complete
            // The address comes back as a JSON string that is parsed into UserAddressModel.
            val address = bean.getStringExtra("address")
            val addressBean = JsonParseUtils.parseObjectJson(
                address,
                UserAddressModel::class.java
            )
            // A parsed address supplies its id. If parsing yields null, the address is cleared and
            // shippingType is forced to 0.
            if (addressBean != null) {
                request.addressId = addressBean.id
            } else {
                request.addressId = null
                request.shippingType = 0
            }
            return@withContext ErrorHandlerState.Continuation
        }
    }
}
