/*
 * Handles a checkOrder failure caused by empty goods or missing prices. It toasts the message,
 * then asks ShopCartSubscription to re-request the mini shop cart using the request's cart and
 * restaurant ids, turning null ids into empty strings. It always returns Complete.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.handler

import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription

/**
 * Shows the error message and refreshes the mini shop cart.
 */
internal class GoodsEmptyOrMissPriceErrorHandler : CheckOrderErrorHandlers {

    override suspend fun handle(
        request: CheckOrderRequest,
        response: BaseResponse2<CheckOrderBean, ExtraData>
    ): ErrorHandlerState {
        // Unlike its sibling handlers, this one does not check the message for blank text, so any
        // non-null message is toasted.
        response.message?.let { showToast(it) }

        // 请求购物车更新接口
        ShopCartSubscription.getInstance().afreshRequestMiniShopCart(
            request.cartId.orEmpty(),
            request.restaurantId.orEmpty()
        )

        return ErrorHandlerState.Complete
    }
}
