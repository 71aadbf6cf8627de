/*
 * Parcelable input for one recommended goods card. Null goodsData hides the card, and
 * couldCommitOrder defaults to true.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantGoodsRecommendViewEnModel(
    val goodsData: GoodsDetailsBean?,
    val couldCommitOrder: Boolean = true
) : Parcelable
