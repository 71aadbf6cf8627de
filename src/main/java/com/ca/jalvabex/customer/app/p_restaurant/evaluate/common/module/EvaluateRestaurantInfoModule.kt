package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 餐厅评论信息
 */
@Parcelize
data class EvaluateRestaurantInfoModule(
    val shippingType: Int,//0 自提订单餐厅dailog提示，1外卖订单餐厅dailog提示
    val cartId: String?,
    val sn: String?,
    val couldCommitOrder: Boolean,//加车后是否可以提交订单
    val disableMessage: String?,
    val restaurantState: Int?

) : Parcelable
