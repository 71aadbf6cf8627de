/*
 * Contract for check-order error handlers. Given the request and the failed response, each returns
 * an ErrorHandlerState telling the caller whether to continue or stop. A handler may also change
 * the request.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest

interface CheckOrderErrorHandlers {
    suspend fun handle(request: CheckOrderRequest, response: BaseResponse2<CheckOrderBean, ExtraData>): ErrorHandlerState
}
