/*
 * Handles the error where setting the default batch has finished by showing a single-button dialog
 * with the server's prompt. The block passed to that dialog asks the restaurant page to
 * auto-refresh and notifies the restaurant subscription. The handler always returns Complete and
 * never changes the request.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription

/**
 * 设置默认分组完成错误
 */
class BatchCompleteErrorHandler(
        private val windowDelegate: WindowDelegate<*>,
) : CheckOrderErrorHandlers {
    override suspend fun handle(
            request: CheckOrderRequest,
            response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState {
        showSingleButtonDialog(windowDelegate.context, response.data?.generalExceptionPrompt) {
            AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("REST_AUTO_REFRESH")
            // A null restaurant id is sent as an empty string.
            RestaurantSingleTaskSubscription.instance.notifyReFresh(request.restaurantId.orEmpty())
        }
        return ErrorHandlerState.Complete
    }
}
