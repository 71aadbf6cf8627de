package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean

//消息订阅模型
data class GoodsListSubscriptionModule(
    val cartId: String?,
    val categoryIndex: Int,
    val categoryList: List<GoodsCategoryBean>,
    val allCategoryList: List<GoodsCategoryBean>,
    //这个是请求转换后的列表
    val goodsListViewTypeBeans: List<GoodsListViewTypeBean>,
    //是否命中新埋点算法
    val useNewStorePoints: Boolean = false
)
