/*
 * Success callback that hands a restaurant detail response to a waiting coroutine.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the restaurant detail request with the received response. */
internal class RequestRestaurantDetailCallback1(
    private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailBean, ExtraData>>
) : (BaseResponse2<ChRestaurantDetailBean, ExtraData>) -> Unit {
    override fun invoke(response: BaseResponse2<ChRestaurantDetailBean, ExtraData>) {
        // Passes the response through unchanged, and a CancellableContinuation rejects a second
        // resume, so this should run once.
        return continuation.resume(response)
    }
}
