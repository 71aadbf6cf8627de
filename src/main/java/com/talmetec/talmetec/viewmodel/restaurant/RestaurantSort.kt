package com.talmetec.talmetec.viewmodel.restaurant

import androidx.annotation.StringRes
import com.talmetec.talmetec.R

/**
 * The orders a restaurant list can be sorted in: as the server sends it (by its sections), best rated first, or
 * nearest first.
 */
enum class RestaurantSort(@StringRes val label: Int) {
    RECOMMENDED(R.string.restaurant_sort_recommended),
    RATING(R.string.restaurant_sort_rating),
    DISTANCE(R.string.restaurant_sort_distance),
}
