package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 加商品的监听器
 */
interface AddGoodsListener {
    /**
     * 确定加入购物车，添加商品到购物车请求后台
     */
    fun onGoodAddClick(goodsInfo: GoodsDetailsBean)

    /**
     * 跳转全部规格的详情页
     */
    fun seeAll()
}
