/*
 * Lets the user pick a batch-lot delivery address for a restaurant after an order-check error,
 * then writes it into the request. handle suspends on the main thread while the address screen is
 * open. It returns Continuation only when the screen finishes with RESULT_OK and returns an
 * address, whose id replaces request.addressId; any other outcome gives Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity
import android.os.Build

import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotAddressActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartBatchLotsAddressErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {

    /**
     * Built once with the handler and reused for every handle call.
     */
    private val launcher = StartActivityResultLauncher(windowDelegate.caller())

    override suspend fun handle(request: CheckOrderRequest, response: BaseResponse2<CheckOrderBean, ExtraData>): ErrorHandlerState = withContext(Dispatchers.Main.immediate) {
        val activityResult = launcher.launcher(
            RestaurantBatchLotAddressActivity.getIntent(windowDelegate.context, request.bulkSn, request.restaurantId)
        )
        if (!isActive) {
            // 如果协程已不再活跃，则不执行任何操作。
            return@withContext ErrorHandlerState.Complete
        }
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return@withContext ErrorHandlerState.Complete
        }

        val bulkAddress: BulkAddressBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The "addressId" extra carries a whole BulkAddressBean parcel, not an id, and only
            // its id is copied. The typed overload needs API 33, so older versions fall back to
            // the deprecated call.
            activityResult.data?.getParcelableExtra("addressId", BulkAddressBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            activityResult.data?.getParcelableExtra("addressId")
        }
        return@withContext if (bulkAddress == null) {
            ErrorHandlerState.Complete
        } else {
            request.addressId = bulkAddress.id
            ErrorHandlerState.Continuation
        }
    }

}
