/*
 * View holder for the dine-in group row, wrapping its EnHomeInformationDineInGroupLayoutBinding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationDineInGroupLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnDineInGroupItemVH(
    viewBinding: EnHomeInformationDineInGroupLayoutBinding,
) : FTQuickViewHolderCompat<EnHomeInformationDineInGroupLayoutBinding>(viewBinding)
