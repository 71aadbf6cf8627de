/*
 * Parcelable coupon-list query values: @Parcelize generates the Parcel writing and reading for id,
 * shippingType and sn.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantGetCouponRequest(
    // 商家id
    val id: String?,
    // 下单类型
    val shippingType: Int?,
    // 商家sn
    val sn: String?
) : Parcelable
