package com.ca.jalvabex.android.restaurant.detail.view.widgets

import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean

/**
 * @description  商户详情里的 积分使用bar
 * */
interface RestaurantStorePointsCardClickListener {
    /**
     * 积分使用bar点击回调
     */
    fun cardViewClick(ruleInfo: PointsInfoDtoBean)

    /**
     * 积分引导view点击回调
     */
    fun guideViewClick(ruleInfo: PointsInfoDtoBean)

    /**
     * 积分引导view 显示回调
     */
    fun guideViewShow()
}
