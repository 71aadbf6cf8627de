package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

import kotlinx.parcelize.Parcelize

/**
 * Describe :餐厅首页接口返回数据类
 */
@Parcelize
class PursuitRestLandingBean(
    val type: String?,          // 类型
    val timestamp: Long?,       // 时间戳
    val hasNext: Boolean?,      // 是否有下一页数据
    val sessionId: String?,     // 返回一个唯一id
    val restaurantItems: MutableList<RestaurantListItemBean>?,  // 餐厅数据
    val ruleLink: String?,      //跳转到追单规则页面H5
) : Parcelable
