/*
 * Adapts the add-to-cart base observer's result hooks into replaceable function properties, each
 * called with the context, key, restaurant ID and cart ID given at creation. Instances come only
 * from createObserver, which builds the observer and runs the caller's block on it so handlers can
 * be swapped before the observer is handed to a request. Each hook reads its property when it
 * fires, so a handler reassigned later still takes effect.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.observer.AddGoodsToCartBaseObserver

/**
 * 统一购物车更新结果的处理
 */
class ShopCartUpdateObserver private constructor(
    private val _context: Context,
    private val _generalKey: String?,
    private val restaurantId: String?,
    private val cartId: String?
) : AddGoodsToCartBaseObserver() {

    //region 默认处理

    var handleShopCartUpdateSuccess: ShopCartUpdateSuccessCallback = defaultShopCartUpdateSuccessBlock
    /**
     * Unlike the others, the API-error handler defaults to doing nothing, so generic API failures
     * stay silent unless the caller sets one.
     */
    var handleShopCartUpdateApiError: ShopCartUpdateApiErrorCallback = { _, _, _ -> }
    var handleRestaurantError: HandleRestaurantError = defaultHandleRestaurantError
    var handleGoodsError: HandleGoodError = defaultHandleGoodError
    var handleRestaurantBulkError: HandleRestaurantBulkError = defaultHandleRestaurantBulkError
    var handleBeyondCategoryLimitError: HandleBeyondCategoryLimitError =
        defaultHandleBeyondCategoryLimitError
    var handleRestaurantDisableError: HandleRestaurantDisableError =
        defaultHandleRestaurantDisableError

    //endregion


    override fun success(result: BaseResponse2<MiniShopCartBean, ExtraData>?) {
        // A null response is ignored, but a non-null response whose data is null is still passed
        // to the success handler.
        result?.let {
            handleShopCartUpdateSuccess(_context, result.data, _generalKey, restaurantId)
        }
    }

    override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
        handleShopCartUpdateApiError(_context, code, errMsg)
    }

    override fun showRestaurantError(errMsg: String?) {
        handleRestaurantError(_context, errMsg, restaurantId)
    }

    override fun showGoodsError(errMsg: String?) {
        handleGoodsError(_context, errMsg, cartId, restaurantId)
    }

    /**
     * The error code is dropped; the bulk handler receives only the message and restaurant ID.
     */
    override fun showBulkError(errMsg: String?, code: Int) {
        handleRestaurantBulkError(_context, errMsg, restaurantId)
    }

    override fun showBeyondCategoryLimitError(errMsg: String?) {
        handleBeyondCategoryLimitError(_context, errMsg, cartId, restaurantId)
    }

    override fun showRestaurantDisableStatusError(errorMsg: String?) {
        handleRestaurantDisableError(_context, errorMsg, restaurantId)
    }


    companion object {

        fun createObserver(
            _context: Context,
            _generalKey: String?,
            restaurantId: String?,
            cartId: String?,
            block: ShopCartUpdateObserver.() -> Unit
        ): ShopCartUpdateObserver {
            val observer = ShopCartUpdateObserver(_context, _generalKey, restaurantId, cartId)

            // The block runs with the observer as receiver, so assignments such as
            // handleGoodsError = ... inside it replace the defaults.
            block.invoke(observer)

            return observer
        }

    }
}
