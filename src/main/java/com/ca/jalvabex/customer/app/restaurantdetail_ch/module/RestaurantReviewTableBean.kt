/*
 * Holds the rating tabs and exposes them with null entries dropped.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description:商家评级 reviewTabs字段
 */
@Parcelize
data class RestaurantReviewTableBean(
        val reviewTabs: MutableList<RestaurantReviewTableInfoBean?>?
) : Parcelable {

    val restaurantReviewTagList: List<RestaurantReviewTableInfoBean> get() {
        // This is recomputed on every read, and a null reviewTabs gives an empty list rather than
        // null.
        return reviewTabs?.filterNotNull() ?: mutableListOf()
    }


}
