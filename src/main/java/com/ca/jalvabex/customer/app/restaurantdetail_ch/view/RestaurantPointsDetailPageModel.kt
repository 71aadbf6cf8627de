/*
 * Parcelable bundle of what a points detail page is opened with: the query keys, whether it may
 * commit, and the rule dialog data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantPointsDetailPageModel(
    val restaurantId: String?,
    val shippingType: String?,
    val cartId: String?,
    val sn: String?,
    val rTraceId: String?,
    val couldCommit: Boolean?,
    val ruleDialogInfo: PointsInfoDtoBean?
) : Parcelable
