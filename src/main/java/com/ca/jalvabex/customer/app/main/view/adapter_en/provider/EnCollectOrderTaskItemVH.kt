/*
 * View holder for the order-task status row, wrapping its
 * EnHomeInformationCollectOrderTaskLayoutBinding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationCollectOrderTaskLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnCollectOrderTaskItemVH(
    viewBinding: EnHomeInformationCollectOrderTaskLayoutBinding,
) : FTQuickViewHolderCompat<EnHomeInformationCollectOrderTaskLayoutBinding>(viewBinding)
