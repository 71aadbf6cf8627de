package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.common.ui.marketingads.MarketingAdsBannerView

/**
 * The advert banner rows of the English home (flow banners and the top banner).
 */
class EnAdsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MarketingAdsBannerView(context, attrs, defStyleAttr)
