/*
 * Holder for the standard restaurant row. It wraps the inflated layout binding and is created by
 * the provider's onCreate.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationNormalRestaurantLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantNormalItemVH(viewBinding: EnHomeInformationNormalRestaurantLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationNormalRestaurantLayoutBinding>(viewBinding)
