/*
 * Turns an API error into an ordinary response, so the waiting coroutine resumes normally.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the restaurant detail request with a response holding only the API error code and message. */
internal class RequestRestaurantDetailCallback3(
    private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailBean, ExtraData>>
) : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, throwable: Throwable?) {
        // The throwable is dropped, so only the code and message reach the caller, and data stays
        // unset.
        val errorResponse = BaseResponse2<ChRestaurantDetailBean, ExtraData>()
        errorResponse.code = code
        errorResponse.message = msg
        return continuation.resume(errorResponse)
    }
}
