/*
 * A parcelable holder for one market activity: its id, type, title and list of goods details.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketActivityBean(
    val activityId: String?,
    val type: String?,
    val goodsMarketInfoDtos: List<GoodsDetailsBean>?,
    val title: String?,
) : Parcelable
