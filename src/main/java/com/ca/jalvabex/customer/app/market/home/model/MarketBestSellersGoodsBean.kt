/*
 * A parcelable best-sellers section for the market home: a title, a rank type and a goods list.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketBestSellersGoodsBean(
    var title: String?,
    var rankType: String?,
    var goodsList: List<GoodsDetailsBean>?
) : Parcelable
