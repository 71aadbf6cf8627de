/*
 * Turns a three-argument exception callback into a coroutine result by resuming the waiting
 * continuation with a new BaseResponse2 that holds only the code and message.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestRestaurantDetailAttributeExceptionCallback(private val continuation: CancellableContinuation<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>>) :
    Function3<Int, String?, Throwable?, Unit> {

    override fun invoke(code: Int, msg: String?, error: Throwable?) {
        val bean = BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>()
        bean.code = code
        bean.message = msg
        // The Throwable is dropped, so callers see the failure only through code and message. A
        // second resume on one continuation throws IllegalStateException.
        continuation.resume(bean)
    }
}
