package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * @Description:    商品item的回调接口
 */
interface OnGoodsItemViewClickListener {

    /**
     * 添加商品到购物车
     * @param data
     * @param position
     */
    fun onAddGoodsToCart(context: Context?, data: GoodsDetailsBean?, position: Int, location: IntArray?)

    /**
     * 从购物车中移除商品
     * @param data
     * @param position
     */
    fun onReduceGoodsToCart(context: Context?, data: GoodsDetailsBean?, position: Int)

    /**
     * 跳转到商品详情页面
     * @param data
     */
    fun onSkipGoodsDetailActivity(data: GoodsDetailsBean?)

    /**
     * 有规格, 跳转到商品详情页面
     * @param data
     */
    fun onSkipGoodsDetailActivityFromAttribute(context: Context?, data: GoodsDetailsBean?, position: Int, location: IntArray?)

    /**
     * 跳转到预约日期时间选择页
     * @param data
     */
    fun onGoodsAppointTimeClick(data: GoodsDetailsBean?)

    /**
     * Has an empty default body, so implementers need not handle it.
     */
    fun onExchangeClick(data: GoodsDetailsBean?, productId:String?, couponId:String?){

    }
    /**
     * 跳转到排行榜
     */
    fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?)

    /**
     * 点击推荐餐厅
     * @param data
     */
    fun onRecommendRestClick(data: MiniRestaurantItemBean) {

    }
}
