/*
 * Holds an optional banner list and an optional auto-play interval.
 */
package com.ca.jalvabex.model.restaurant.market

import com.ca.jalvabex.model.common.BannerItemBean

class MarketRestBannerModel(
    val banner: List<BannerItemBean>?,
    val autoPlayInterval: Int?
)
