/*
 * Parcelable holder for a banner block: an optional auto-play interval and an optional list of
 * marketing banners.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeFlowListAdwareBannerBlockBean(
    val autoPlayInterval: Int?,
    val bannerList: List<MarketingAdsBannerModel>?
) : Parcelable
