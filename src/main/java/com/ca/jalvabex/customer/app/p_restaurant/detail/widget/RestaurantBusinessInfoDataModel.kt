package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * 营业统计
 */
@Parcelize
data class RestaurantBusinessInfoDataModel(
    val score: Double?,
    val businessInfo: String?,
    val scoreType: String? = RestaurantDetailRateTypeEnum.TAKEAWAY.type
) : Parcelable
