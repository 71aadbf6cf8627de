package com.ca.jalvabex.customer.app.p_goods.common.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Desc: 推荐商品列表Model
 *
 */
data class RecommendGoodsListCardModel(
    val goodsList: List<GoodsDetailsBean>?,
    val title: String? = null,
    val shouldCommitOrder: Boolean? = true,
)
