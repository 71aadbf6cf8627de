/*
 * Callbacks from the price card for cart actions, each given the current item count.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

/**
 * @description : 价格卡片回调
 */
interface EnGoodsAttributesPriceCardListener {

    fun onJoinOrUpdateCartClick(currentCount: Int)

    fun onReduceCartClick(currentCount: Int)

    fun onAddCartClick(currentCount: Int)

}
