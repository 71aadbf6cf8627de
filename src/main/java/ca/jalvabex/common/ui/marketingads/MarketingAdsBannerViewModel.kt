/*
 * Pairs an optional banner list with the view type that renders it.
 */
package ca.jalvabex.common.ui.marketingads

import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType

data class MarketingAdsBannerViewModel<T>(
    val bannerList : List<T>?,
    val viewType: MarketingAdsViewType
)
