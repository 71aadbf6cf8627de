/*
 * Wraps an optional list of goods details so it can travel as a Parcelable through parcelize.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantPosterGoodsListModel(
    val list: List<GoodsDetailsBean>?
) : Parcelable
