/*
 * Presenter contract for LandingGroupGoodsIView. It covers looking up the share configuration and
 * performing a share through a FragmentManager with a RestaurantShareEntity. It also covers
 * loading the fan deals section and refreshing how the seckill time is shown.
 */
package com.ca.jalvabex.customer.app.p_goods.group.presenter

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.group.view.LandingGroupGoodsIView
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

interface LandingGroupGoodsIPresenter : IPresenter<LandingGroupGoodsIView> {
    /**
     * 查询分享活动配置
     * */
    fun queryActivityShareInfo()

    /**
     * 执行有关分享业务的功能，统一使用此方法
     * @param fragmentManager
     * @param entity 分享的实体信息
     * */
    fun doShareActivity(fragmentManager: FragmentManager, entity: RestaurantShareEntity)

    /**
     * 查询around界面：fan deals
     * */
    fun queryLandingFanDeals()

    /**
     * 更新秒杀时间的显示状态
     * */
    fun updateSeckillTimeView()
}
