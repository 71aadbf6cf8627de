/*
 * View holder type wrapping the page restaurant layout binding, built the same way as the other
 * home feed item holders here.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationPageRestaurantLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnPageRestaurantItemVH(viewBinding: EnHomeInformationPageRestaurantLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationPageRestaurantLayoutBinding>(viewBinding)
