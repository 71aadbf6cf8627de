/*
 * Callbacks that SchoolMealsRestaurantTitleView calls when its back or share icon is tapped.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

interface SchoolMealsRestaurantTitleViewClickListener {
    fun back()
    fun shareIconClick()
}
