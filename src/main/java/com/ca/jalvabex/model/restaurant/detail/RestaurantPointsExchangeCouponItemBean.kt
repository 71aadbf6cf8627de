/*
 * Holds one coupon's id, required score and display texts; Parcelize generates the Parcelable code
 * so instances fit into Intents and Bundles.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantPointsExchangeCouponItemBean(
        val couponId: String?,
        val valueText: String?,
        val discountText: String?,
        val needScore: Int?,
        val scoreText: String?,
        val valueTextUnit: String?
) : Parcelable
