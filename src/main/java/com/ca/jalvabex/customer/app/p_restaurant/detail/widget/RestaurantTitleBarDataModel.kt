package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 店铺详情 titleBar 右侧功能按钮区域的数据
 */
@Parcelize
data class RestaurantTitleBarDataModel(
    val isSupportCollect:Boolean = true,
    val isCollected:Boolean = false,
    val isShowCollectRedPacket:Boolean = false,
)  : Parcelable
