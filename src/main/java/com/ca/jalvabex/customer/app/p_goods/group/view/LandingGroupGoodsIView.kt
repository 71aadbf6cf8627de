/*
 * Contract for the group goods landing view: callers use it to show empty or error states, draw
 * the share header, create or refresh the seckill area, and hand over the combined deals and
 * seckill data, with each data argument allowed to be null.
 */
package com.ca.jalvabex.customer.app.p_goods.group.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsAndSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

interface LandingGroupGoodsIView : IView {

    /**
     * 展示空数据
     */
    fun showEmptyView()

    /**
     * 显示错误视图
     */
    fun showErrorView()

    /**
     * 绘制活动顶部分享 view
     */
    fun initActivityShareView(data:RestaurantShareEntity?)

    /**
     * 绘制秒杀区域 view
     */
    fun initSeckillView(seckillBean: LandingFanDealsSeckillBean?)

    /**
     * 绘制秒杀区域 view data
     */
    fun updateSeckillView(seckillBean: LandingFanDealsSeckillBean?)

    /**
     * 绘制活动数据
     */
    fun loadFanDealsDataComplete(data: LandingFanDealsAndSeckillBean?)
}
