package com.ca.jalvabex.customer.app.p_goods.detail.entity

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

/**
 * Description: 推荐榜单商品列表
 */
data class GoodsRankingListModuleBean(
    val goodsList: List<GoodsListViewTypeBean>,
    //餐厅描述
    val desc: String?
)
