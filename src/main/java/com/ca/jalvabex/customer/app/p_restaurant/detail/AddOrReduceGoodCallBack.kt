/*
 * Provides the default handling of cart add and reduce results. On success it pushes the new mini
 * cart to every cart subscriber and shows any alert message. A goods error shows an alert, and
 * restaurant, delete and bulk errors show the restaurant error dialog. Goods errors and
 * category-limit errors also ask the subscription to fetch the mini cart again. The class is open,
 * so a subclass can override any single case.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.content.Context
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showSingleButtonDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.ktx.RestaurantDetailManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase

/**
 * 类描述： 增加，减少购物车结果回调接口
 */
open class AddOrReduceGoodCallBack : AddOrReduceGoodCallBackListener {

    override fun onSuccess(
        context: Context?,
        data: MiniShopCartBeanWrapper,
        request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest?
    ) {
        // The institution id is used first and the restaurant id only when it is null. With no
        // request, the dispatch key is null.
        val restaurantId = request?.run {
            institutionId ?: restaurantId
        }
        ShopCartSubscription.getInstance().notifyAll(data, restaurantId)//数据分发 按照 restaurantId
        RestaurantDetailManager.instance
            .showAddOrReduceGoodsAlertDialog(context, data.miniShopCartBean?.alertMessage)
    }

    override fun onGoodsError(context: Context?, code: Int,
                              msg: String?, cartId: String?, restaurantId: String?) {
        // The alert is shown first, and then the mini cart is fetched again for this cart and
        // restaurant.
        showAlertMessage(context, msg)
        ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
    }

    override fun onRestaurantDelete(
        context: Context?,
        msg: String?,
        restaurantId: String?
    ) {
        showRestaurantErrorDialog(context, msg, restaurantId)
    }

    override fun onRestaurantError(context: Context?, msg: String?,
                                   restaurantId: String?) {
        showRestaurantErrorDialog(context, msg, restaurantId)
    }


    override fun onBeyondCategoryLimit(
        context: Context?,
        msg: String?,
        cartId: String?,
        restaurantId: String?
    ) {
        // With an unusable context or no message, nothing happens, so the mini cart is not fetched
        // again either.
        if (context.isAvailable() && msg != null) {
            val dialog = msg.showSingleButtonDialog(context!!) { _, popupView ->
                popupView?.dismiss()
                // The fetch runs only after the user taps the dialog's button and the popup is
                // dismissed.
                ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId,
                    restaurantId)
            }
            dialog?.showDialog()
        }
    }

    override fun onBulkError(
        context: Context?, msg: String?, restaurantId: String?
    ) {
        showRestaurantErrorDialog(context, msg, restaurantId)
    }

    override fun defaultError(context: Context?, code: Int, msg: String?, data: MiniShopCartBean?) {
        // A null or empty message falls back to the generic server error text.
        showAlertMessage(context, msg?.takeIf { it.isNotEmpty() } ?: context?.getString(R.string.common_server_error))
    }
}
