package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

/**
 * Tip: 选详 --- 商品计数与加入购物车
 */
data class GoodsAttributesPriceCardViewModule(
        val couldCommitOrder: Boolean?,
        val isProductCoupon: Boolean?
)
