/*
 * View holder for the recommended-goods module, wrapping its inflated layout binding in an
 * FTQuickViewHolderCompat.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationRecommendGoodsLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRecommendGoodsItemVH(viewBinding: EnHomeInformationRecommendGoodsLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationRecommendGoodsLayoutBinding>(viewBinding)
