/*
 * View holder for the double-three banner row, wrapping the inflated layout binding that
 * EnDoubleThreeBannerItemProvider creates and binds.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationDoubleThreeBannerLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnDoubleThreeBannerItemVH(viewBinding: EnHomeInformationDoubleThreeBannerLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationDoubleThreeBannerLayoutBinding>(viewBinding)
