package com.ca.jalvabex.customer.app.aftersales.view.card

import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsBean
import com.ca.jalvabex.customer.app.aftersales.model.RefundInstructionBean

/**
 * 售后商品列表
 */
data class AfterSalesGoodsListModel(
    val totalAmount: String?,
    val unit: String,
    val goodsList: List<AfterSalesGoodsBean>?,
    val refundInstruction: RefundInstructionBean?
)
