/*
 * Wraps the nullable notice list that SchoolMealsNoticeView binds to.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantNoticeItemInfo

data class SchoolMealsNoticeViewModel(
    val notices: List<SchoolMealsRestaurantNoticeItemInfo>?
)
