package com.ca.jalvabex.customer.app.p_goods.common.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * Desc: 推荐商品列表事件回调聆听器
 *
 */
interface RecommendGoodsListCardListener {
    /**
     * 点击商品视图
     */
    fun onGoodsItemViewClick(goods: GoodsDetailsBean)

    /**
     * 点击商品属性
     */
    fun onGoodsAttributesClick(goods: GoodsDetailsBean, location: IntArray?)

    /**
     * 点击商品添加
     */
    fun onGoodsAddClick(goods: GoodsDetailsBean, location: IntArray?)
}
