/*
 * View holder that carries the inflated normal single-item binding, so
 * EnAttributesNormalSingleListener can reach its views through viewBinding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import com.ca.jalvabex.customer.databinding.EnGoodAttributesNormalSingleItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAttributesNormalSingleItemVH(viewBinding: EnGoodAttributesNormalSingleItemLayoutBinding) :
    FTQuickViewHolderCompat<EnGoodAttributesNormalSingleItemLayoutBinding>(viewBinding)
