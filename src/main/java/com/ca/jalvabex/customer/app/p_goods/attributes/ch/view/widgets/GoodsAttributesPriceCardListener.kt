/*
 * Callbacks from the price card; each receives the quantity currently shown when tapped.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

/**
 * Tip: 选详 --- 商品计数与加入购物车
 */
interface GoodsAttributesPriceCardListener {
    fun onAddCartClick(currentCount: Int)
    fun onReduceCartClick(currentCount: Int)
    fun onJoinOrUpdateCartClick(currentCount: Int)
}
