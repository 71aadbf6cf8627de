/*
 * Declares callbacks for a tag arrow's selected state and for item clicks.
 */
package com.ca.jalvabex.android.restaurant.list.views

interface RestaurantItemLabelsListener {
    fun onTagArrowClick(isSelected: Boolean)
    fun onRestaurantItemClick()
}
