/*
 * Resumes a suspended restaurant-detail request with an otherwise empty BaseResponse2 whose only
 * field set here is the message that the callback receives.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestRestaurantDetailCallback(private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailBean, ExtraData>>) :
    Function1<String?, Unit> {
    override fun invoke(message: String?) {
        continuation.resume(BaseResponse2<ChRestaurantDetailBean, ExtraData>().let {
            it.message = message
            it
        })
    }
}
