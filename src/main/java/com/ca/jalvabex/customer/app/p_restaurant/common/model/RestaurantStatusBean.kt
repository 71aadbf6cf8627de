/*
 * Parcelable holder of optional status subtitle, description and style text, each defaulting to
 * null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantStatusBean(
    val subTitle: String? = null,
    val subDesc: String? = null,
    val styleType: String? = null
): Parcelable
