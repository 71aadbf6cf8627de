package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context

import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription

//region TypeAlias


typealias ShopCartUpdateSuccessCallback = (
    context: Context,
    miniShopCartBean: MiniShopCartBean?,
    generalKey: String?,
    restaurantId: String?
) -> Unit

/**
 * Receives only the code and message; the throwable from onApiError is not passed on.
 */
typealias ShopCartUpdateApiErrorCallback = (
    context: Context,
    code: Int,
    errMsg: String?
) -> Unit

typealias HandleRestaurantError = (
    context: Context,
    errMsg: String?,
    restaurantId: String?
) -> Unit

typealias HandleGoodError = (
    context: Context,
    errMsg: String?,
    cartId: String?,
    restaurantId: String?
) -> Unit

/**
 * Bulk and disable errors share the restaurant-error signature, so any HandleRestaurantError value
 * can be assigned to them.
 */
typealias HandleRestaurantBulkError = HandleRestaurantError

typealias HandleRestaurantDisableError = HandleRestaurantBulkError

/**
 * Shares the goods-error signature, which carries cartId for refetching the mini cart.
 */
typealias HandleBeyondCategoryLimitError = HandleGoodError


//endregion


//region 默认的回调实现

/**
 * 默认购物车更新成功的回调处理
 * @param context 上下文
 * @param miniShopCartBean: 更新结果数据
 * @param generalKey: 用于构建 [com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription.notifyAll] 的第一个参数
 * @param restaurantId: 当前店铺ID
 */
val defaultShopCartUpdateSuccessBlock: ShopCartUpdateSuccessCallback =
    { context, miniShopCartBean, generalKey, restaurantId ->
        // update 成功了，更新购物车
        ShopCartSubscription.getInstance().notifyAll(
            MiniShopCartBeanWrapper.create(generalKey, miniShopCartBean),
            restaurantId
        )

        // 如果有提示框内容，显示提示框
        RestaurantDetailManager.instance.showAddOrReduceGoodsAlertDialog(
            context,
            miniShopCartBean?.alertMessage
        )
    }

/**
 * 默认商品加购失败的统一处理
 * @param context 上下文
 * @param errMsg 错误信息
 * @param cartId 购物车ID
 * @param restaurantId：购物车店铺 ID
 */
internal val defaultHandleGoodError: HandleGoodError = { context, errMsg, cartId, restaurantId ->
    if (context.isAvailable()) {
        // The toast is optional, but the mini cart is refetched whenever the context is available,
        // even with no message.
        if (errMsg.isHaveValue()) {
            errMsg!!.showToast()
        }
        // 重新请求迷你购物车
        ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
    }
}

/**
 * 店铺异常错误统一处理
 * @param context 上下文
 * @param errMsg 错误文本信息
 * @param restaurantId 店铺id
 */
internal val defaultHandleRestaurantError: HandleRestaurantError =
    { context, errMsg, restaurantId ->
        if (context.isAvailable() && errMsg != null) {
            // A null message shows no dialog and so skips the refresh too; a null restaurantId
            // refreshes with an empty id.
            errMsg.showSingleButtonDialog(context) { _, dialog ->
                dialog?.dismiss()

                // 刷新商户的基础数据信息
                RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId ?: "")
            }?.showDialog()
        }
    }

/**
 * 超过商品种类限制 的错误处理
 * @param context 上下文
 * @param errMsg 错误文本信息
 * @param cartId 购物车ID
 * @param restaurantId：购物车店铺 ID
 */
internal val defaultHandleBeyondCategoryLimitError: HandleBeyondCategoryLimitError =
    { context, errMsg, cartId, restaurantId ->
        if (context.isAvailable() && errMsg != null) {
            // The mini cart is refetched only after the user dismisses the dialog, not when the
            // error arrives.
            errMsg.showSingleButtonDialog(context) { _, dialog ->
                dialog?.dismiss()

                // 重新请求迷你购物车
                ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
            }?.showDialog()
        }
    }

/**
 * # 大订单店铺
 * 店铺异常错误统一处理
 * @param context 上下文
 * @param errMsg 错误文本信息
 * @param restaurantId 店铺id
 */
internal val defaultHandleRestaurantBulkError = defaultHandleRestaurantError


/**
 * # 店铺下架
 * 店铺异常错误统一处理
 * @param context 上下文
 * @param errMsg 错误文本信息
 * @param restaurantId 店铺id
 */
internal val defaultHandleRestaurantDisableError = defaultHandleRestaurantBulkError

//endregion
