/*
 * Turns a response-error callback into a coroutine result by resuming the suspended caller with a
 * fresh BaseResponse2 built from the code and message.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestRestaurantDetailAttributeResponseErrorCallback(private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>>) :
    Function3<Int, String?, BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?, Unit> {
    override fun invoke(code: Int, msg: String?, response: BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>?) {
        // The received response is ignored and a new object is built instead, so no data field of
        // the server's response reaches the caller, only the code and message.
        val bean = BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>()
        bean.code = code
        bean.message = msg
        continuation.resume(bean)
    }
}
