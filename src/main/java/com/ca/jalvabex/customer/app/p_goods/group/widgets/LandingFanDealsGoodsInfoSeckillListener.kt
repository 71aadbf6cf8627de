package com.ca.jalvabex.customer.app.p_goods.group.widgets

import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean

/**
 * 秒杀商品的监听
 */
interface LandingFanDealsGoodsInfoSeckillListener {
    /**
     * 秒杀商品点击
     */
    fun onClickGoodItem(data: ProductListBean?)

    /**
     * 刷新秒杀商品视图
     */
    fun onRefreshSeckillView()
}
