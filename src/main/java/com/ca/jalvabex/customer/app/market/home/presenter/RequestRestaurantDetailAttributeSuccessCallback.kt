/*
 * Resumes a suspended request with the response delivered by the success callback, handing the
 * caller the same object that the network layer passed in.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestRestaurantDetailAttributeSuccessCallback(private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>>) :
    Function1<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?, Unit> {
    override fun invoke(it: BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?) {
        // The response must be non-null. A null here throws NullPointerException instead of
        // resuming, which leaves the coroutine suspended until it is cancelled.
        continuation.resume(it!!)
    }
}
