/*
 * Parcelable data for a recommendation list: an optional title, optional goods, and whether orders
 * can be submitted, which defaults to true.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantGoodsRecommendListViewEnModel(
    val title: String?,
    val goodsDataList: List<GoodsDetailsBean>?,
    val isCouldCommitOrder: Boolean = true
) : Parcelable
