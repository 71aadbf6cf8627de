/*
 * Parcelable pair of optional scene and code values, both defaulting to null.
 */
package com.ca.jalvabex.domain.restaurant.search.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantsRecommendRequestData(val scene: String? = null,
                                           val code: String? = null): Parcelable
