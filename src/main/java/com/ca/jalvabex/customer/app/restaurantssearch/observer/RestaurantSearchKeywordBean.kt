package com.ca.jalvabex.customer.app.restaurantssearch.observer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 *@description: 搜索关键字结构体
 *
 */
@Parcelize
data class RestaurantSearchKeywordBean(
        val keyword: String?,
        val controlSearchSource: String? = "",
        val rTraceId: String? = "",
        val appLink: String? = "",
        val resultType: String? = null
) : Parcelable
