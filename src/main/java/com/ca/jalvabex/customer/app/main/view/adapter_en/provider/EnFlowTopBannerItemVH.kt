/*
 * View holder wrapping the ads banner layout binding that EnFlowTopBannerItemProvider inflates and
 * binds.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnAdsBannerLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnFlowTopBannerItemVH(viewBinding: EnAdsBannerLayoutBinding) :
    FTQuickViewHolderCompat<EnAdsBannerLayoutBinding>(viewBinding)
