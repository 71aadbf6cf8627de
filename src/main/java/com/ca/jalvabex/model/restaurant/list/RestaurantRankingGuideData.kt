/*
 * Carries ranking guide text (ranking, list name and description) as a Parcelable for Android
 * bundles.
 */
package com.ca.jalvabex.model.restaurant.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantRankingGuideData(
    val ranking: String?,
    val listName: String?,
    val desc: String?
):Parcelable
