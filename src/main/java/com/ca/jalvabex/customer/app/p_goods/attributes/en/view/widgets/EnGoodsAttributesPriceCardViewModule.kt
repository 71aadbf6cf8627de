package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.widgets

/**
 * 《商品规格》价格卡片ViewModule
 * @param couldCommitOrder 是否可以点击“提交订单”按钮(true:可以点击；false：不可以点击，置灰状态)
 * @param isProductCoupon 是否为福团卷类型商品
 */
data class EnGoodsAttributesPriceCardViewModule(
    val couldCommitOrder: Boolean?,
    val isProductCoupon: Boolean?,
)
