package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.Parcelize

/** En 商城 banner 数据 */

@Parcelize
data class EnAdsBannerModel(val bannerList : List<MarketingAdsBannerModel>) : Parcelable
