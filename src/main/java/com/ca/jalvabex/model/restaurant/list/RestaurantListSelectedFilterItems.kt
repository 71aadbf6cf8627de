/*
 * Carries one chosen filter, its code and selected ids, through Android Parcelable bundles.
 */
package com.ca.jalvabex.model.restaurant.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, including the mutable
 * parameter.
 */
@Parcelize
data class RestaurantListSelectedFilterItems(
    val code: String?,
    val ids: List<String>?,
    var parameter: String? = null
) : Parcelable
