/*
 * Routes an order-check error to the point-delivery address picker and applies the picked point to
 * the request. handle opens the picker with the restaurant, shipping type, cart and trace ids
 * taken from the request, then suspends on the main thread for its result. It returns Continuation
 * only after storing the returned PointDeliveryAddressInfo id in request.addressId; cancellation,
 * a non-OK result or a missing extra each give Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity
import android.os.Build

import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.address.list.view.PointDeliveryAddressActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.model.address.PointDeliveryAddressInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartOrderAddressPointDeliveryErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {

    private val launcher = StartActivityResultLauncher(windowDelegate.caller())

    override suspend fun handle(request: CheckOrderRequest, response: BaseResponse2<CheckOrderBean, ExtraData>): ErrorHandlerState = withContext(Dispatchers.Main.immediate) {
        val activityResult = launcher.launcher(
            PointDeliveryAddressActivity.getIntent(
                context = windowDelegate.context,
                rid = request.restaurantId,
                shippingType = (request.shippingType ?: 1).toString(),
                cartId = request.cartId,
                rTraceId = request.rTraceId
            )
        )
        if (!isActive) {
            // 如果协程已不再活跃，则不执行任何操作。
            return@withContext ErrorHandlerState.Complete
        }
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return@withContext ErrorHandlerState.Complete
        }

        // API 33 and newer use the class-typed getParcelableExtra; older versions need the
        // deprecated untyped overload, which infers the type from the declared variable.
        val pointDeliveryAddress: PointDeliveryAddressInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityResult.data?.getParcelableExtra("KEY_POINT_DELIVERY_ADDRESS_INFO", PointDeliveryAddressInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            activityResult.data?.getParcelableExtra("KEY_POINT_DELIVERY_ADDRESS_INFO")
        }
        return@withContext if (pointDeliveryAddress == null) {
            ErrorHandlerState.Complete
        } else {
            request.addressId = pointDeliveryAddress.id
            ErrorHandlerState.Continuation
        }
    }

}
