package com.ca.jalvabex.customer.app.p_goods.group.widgets

import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean

/**
 * @Desc:       FunDeals 商品 大卡片样式使用 数据
 */
data class LandingFanDealsSeckillBigGoodsViewModule(val goodsList: ProductListBean?, val isInProgress: Boolean?)
