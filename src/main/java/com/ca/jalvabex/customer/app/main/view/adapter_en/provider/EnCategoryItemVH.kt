/*
 * View holder for the home category row, wrapping its EnHomeInformationCategoryLayoutBinding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationCategoryLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnCategoryItemVH(
    viewBinding: EnHomeInformationCategoryLayoutBinding,
) : FTQuickViewHolderCompat<EnHomeInformationCategoryLayoutBinding>(viewBinding)
