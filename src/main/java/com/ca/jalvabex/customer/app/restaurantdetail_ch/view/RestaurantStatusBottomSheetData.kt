/*
 * Parcelable payload for a restaurant status bottom sheet: required popup info, plus an optional
 * restaurant id and a numeric shipping type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantStatusBottomSheetData(
    val popupInfo: RestaurantDetailPopupInfoBean,
    val restaurantId: String?,
    val shippingType: Int?
) : Parcelable
