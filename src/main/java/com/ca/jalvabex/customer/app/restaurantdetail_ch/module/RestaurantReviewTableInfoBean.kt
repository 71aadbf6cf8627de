/*
 * Describes one rating tab and builds its display title.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcelable
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import kotlinx.parcelize.Parcelize

/**
 * Description:评级信息
 */
@Parcelize
data class RestaurantReviewTableInfoBean(
        val type: String?, //外卖 type="TAKEAWAY" 堂食 type="IN_STORE"
        val title: String?,
        val rate: String?
) : Parcelable {

    val restaurantTitleInfo: String? get() {
        // Appends rate in full-width parentheses when it passes isNotNullOrEmptyOrBlank. For
        // example, title "Delivery" with rate "4.5" gives "Delivery（4.5）". Otherwise the title is
        // returned unchanged.
        return if (rate.isNotNullOrEmptyOrBlank()) title + "（" + rate + "）" else title
    }
}
