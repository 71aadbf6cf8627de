/*
 * Turns a business error into an ordinary response, so the waiting coroutine resumes normally.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the restaurant detail request with a response holding only the business error code and message. */
internal class RequestRestaurantDetailCallback2(
    private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailBean, ExtraData>>
) : (Int, String?, BaseResponse2<ChRestaurantDetailBean, ExtraData>?) -> Unit {
    override fun invoke(
        code: Int,
        msg: String?,
        resp: BaseResponse2<ChRestaurantDetailBean, ExtraData>?
    ) {
        // A new response is built and resp is ignored, so the result carries no data, only the
        // code and message.
        val errorResponse = BaseResponse2<ChRestaurantDetailBean, ExtraData>()
        errorResponse.code = code
        errorResponse.message = msg
        // The caller tells success from failure by the code, because no exception is thrown.
        return continuation.resume(errorResponse)
    }
}
