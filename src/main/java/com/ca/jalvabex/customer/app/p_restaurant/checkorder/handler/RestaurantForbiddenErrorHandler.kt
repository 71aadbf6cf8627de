/*
 * For a checkOrder rejected because the restaurant is forbidden, shows a single-button dialog with
 * the response prompt and returns Complete. The refresh work sits in the dialog's callback block,
 * so it runs only when showSingleButtonDialog invokes that block.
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
 * @Description     checkOrder 餐厅禁用
 */
internal class RestaurantForbiddenErrorHandler(private val windowDelegate: WindowDelegate<*>) :
    CheckOrderErrorHandlers {
    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // The callback first dispatches an auto-refresh event under the REST_AUTO_REFRESH key,
        // then asks RestaurantSingleTaskSubscription to refresh this restaurant; a null
        // restaurantId is sent as an empty string.
        showSingleButtonDialog(windowDelegate.context, 
            generalExceptionPrompt = response.data?.generalExceptionPrompt,
        ) {
            // 发送刷新数据事件
            AutoRefreshDelegateManager.instance()
                .dispatchRefreshWhenVisibleEvent("REST_AUTO_REFRESH")
            // 通知餐厅刷新
            RestaurantSingleTaskSubscription.instance.notifyReFresh(
                restaurantId = request.restaurantId.orEmpty(),
            )
        }
        return ErrorHandlerState.Complete
    }
}
