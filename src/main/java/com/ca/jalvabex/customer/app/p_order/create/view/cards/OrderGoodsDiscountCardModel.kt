/*
 * Holds the goods discount list and the subtotal row, either of which may be null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderGoodsDiscountEntity

data class OrderGoodsDiscountCardModel(
    val discountList: List<PreOrderGoodsDiscountEntity>?,
    val subtotal: PreOrderGoodsDiscountEntity?
)
