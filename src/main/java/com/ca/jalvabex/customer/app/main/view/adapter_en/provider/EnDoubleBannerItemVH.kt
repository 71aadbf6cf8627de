/*
 * View holder for the double-banner row, built in onCreate around the inflated layout binding and
 * passed back to onBind.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationDoubleBannerLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnDoubleBannerItemVH(viewBinding: EnHomeInformationDoubleBannerLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationDoubleBannerLayoutBinding>(viewBinding)
