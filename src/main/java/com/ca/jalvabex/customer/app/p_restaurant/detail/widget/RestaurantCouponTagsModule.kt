/*
 * Parcelable holder that pairs an optional coupon tag list with an optional discount tag list, so
 * both can travel together in a Bundle or Intent.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponData
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountTagsData

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantCouponTagsModule(
    val couponTagsList: List<RestaurantCouponData>?,
    val discountTagsList: List<RestaurantDiscountTagsData>?
) : Parcelable
