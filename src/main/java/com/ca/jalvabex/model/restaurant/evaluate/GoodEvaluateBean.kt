/*
 * Holds RestaurantEvaluateViewTypeBean entries and a nullable hasNext flag; unlike its siblings,
 * not Parcelable.
 */
package com.ca.jalvabex.model.restaurant.evaluate

data class GoodEvaluateBean(
    val hasNext: Boolean?,
    val viewTypeList: List<RestaurantEvaluateViewTypeBean>
)
