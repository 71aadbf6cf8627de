/*
 * View holder for the ads-banner row, wrapping its inflated EnAdsBannerLayoutBinding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnAdsBannerLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAdsBannerItemVH(
    viewBinding: EnAdsBannerLayoutBinding,
) : FTQuickViewHolderCompat<EnAdsBannerLayoutBinding>(viewBinding)
