/*
 * Holds a recommended-goods block, its feed position and a tracking key together; every field is
 * nullable, so readers must null-check.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.DiscountProductBlockDataBean

data class CHHomeFlowListRecommendGoodsViewModel(
    val goodsBlockData: DiscountProductBlockDataBean?, // 推荐商品模块列表数据
    val flowListPosition: Int?,  // 商品在信息流中位置
    val trackBusiness: String?  // 追踪GIO 的key
)
