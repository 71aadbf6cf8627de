/*
 * Sends the user to the bulk-address screen after an order-check error and feeds the chosen
 * address back into the request. handle suspends on the main thread until the screen returns a
 * result. It returns Continuation only after copying the returned address id into
 * request.addressId; every other outcome gives Complete and leaves the request untouched.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import android.app.Activity
import android.os.Build

import ca.jalvabex.common.launcher.StartActivityResultLauncher
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.address.view.BulkAddressActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartBatchAddressErrorHandler(private val windowDelegate: WindowDelegate<*>) : CheckOrderErrorHandlers {

    /**
     * Built once with the handler and reused by every handle call.
     */
    private val launcher = StartActivityResultLauncher(windowDelegate.caller())

    /**
     * Starting an activity needs the main thread; immediate skips the re-dispatch when the caller
     * is already on it.
     */
    override suspend fun handle(request: CheckOrderRequest, response: BaseResponse2<CheckOrderBean, ExtraData>): ErrorHandlerState = withContext(Dispatchers.Main.immediate) {
        // A null intent from getIntent throws here before anything launches; the trailing block
        // overrides the transition animations on the host activity, if there is one.
        val activityResult = launcher.launcher(
            BulkAddressActivity.getIntent(windowDelegate.context, request.bulkSn)!!
        ) {
            windowDelegate.activity?.overridePendingTransition(
                R.anim.activity_show_from_bottom,
                R.anim.activity_no_anima
            )
        }
        if (!isActive) {
            // 如果协程已不再活跃，则不执行任何操作。
            return@withContext ErrorHandlerState.Complete
        }
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return@withContext ErrorHandlerState.Complete
        }

        // The class-typed getParcelableExtra exists only from API 33, so older versions use the
        // deprecated untyped call; a missing data intent or extra yields null and ends in
        // Complete.
        val bulkAddress: BulkAddressBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activityResult.data?.getParcelableExtra("key_bulk_delivery_address", BulkAddressBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            activityResult.data?.getParcelableExtra("key_bulk_delivery_address")
        }
        return@withContext if (bulkAddress == null) {
            ErrorHandlerState.Complete
        } else {
            request.addressId = bulkAddress.id
            ErrorHandlerState.Continuation
        }
    }

}
