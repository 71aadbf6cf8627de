package com.ca.jalvabex.customer.app.restaurantssearch.observer

import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.AppbarLayoutExpandStatus
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RestaurantSearchBannerType
import kotlinx.parcelize.Parcelize

/**
 *
 *@description: 搜索页banner状态model
 *
 */
@Parcelize
data class RestaurantSearchBannerWidgetModel(
        var bannerType: String = RestaurantSearchBannerType.SEARCH_BANNER_IN_STORE.type,
        var bannerExpandStatus: AppbarLayoutExpandStatus = AppbarLayoutExpandStatus.EXPANDED
) : Parcelable
