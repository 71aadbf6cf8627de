/*
 * Callback for clicks in a purchased-stores list: a store click reports the store, and a goods
 * click reports both the store and the good.
 */
package com.ca.jalvabex.android.orders.purchased

import com.ca.jalvabex.model.order.purchased.GoodsListBean
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedBean

interface OrderStoresPurchasedListener {
    /**
     * 店铺点击事件
     */
    fun onRestaurantItemClick(restaurantBean: OrderStorePurchasedBean)

    /**
     * 商品点击事件
     */
    fun onGoodItemClick(restaurantBean: OrderStorePurchasedBean, goodBean: GoodsListBean)
}
