/*
 * Holds the data a school-meals restaurant content widget shows: a nullable name, optional notice
 * and more-info items, and an optional callback that receives the more-info object.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantMoreInfo
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantNoticeItemInfo

data class SchoolMealsRestaurantContentViewModel(
    val name: String?,
    val noticeInfo: List<SchoolMealsRestaurantNoticeItemInfo>? = null,
    val moreInfo: SchoolMealsRestaurantMoreInfo? = null,
    val block: ((SchoolMealsRestaurantMoreInfo) -> Unit)? = null
)
