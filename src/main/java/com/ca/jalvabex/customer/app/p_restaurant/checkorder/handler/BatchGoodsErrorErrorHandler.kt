/*
 * Handles a goods error raised while the cart is in batch purchase mode by showing a single-button
 * dialog with the server's prompt. From that dialog's block it asks the shop-cart subscription to
 * reload the mini cart for this cart and restaurant. It returns Complete without touching the
 * request.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription

/**
 * 处于分组购状态下 Goods窗口错误
 */
class BatchGoodsErrorErrorHandler(
        private val windowDelegate: WindowDelegate<*>,
) : CheckOrderErrorHandlers {
    override suspend fun handle(
            request: CheckOrderRequest,
            response: BaseResponse2<CheckOrderBean, ExtraData>,
    ): ErrorHandlerState {
        showSingleButtonDialog(windowDelegate.context, response.data?.generalExceptionPrompt) {
            ShopCartSubscription.getInstance().afreshRequestMiniShopCart(
                    request.cartId,
                    request.restaurantId.orEmpty()
            )
        }
        return ErrorHandlerState.Complete
    }
}
