package com.ca.jalvabex.customer.app.p_order.create.view.cards

/**
 * 总金额卡片的数据模型
 *
 * @param discountPriceDesc 折扣价格描述
 * @param totalPrice 支付总金额
 * @param priceUnit 支付货币单位
 */
data class OrderTotalAmountCardModel(
    val discountPriceDesc: String?,
    val totalPrice: String?,
    val priceUnit: String?,
)
