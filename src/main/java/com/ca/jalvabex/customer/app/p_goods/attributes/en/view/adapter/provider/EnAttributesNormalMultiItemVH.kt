/*
 * View holder that carries the inflated normal multi-item binding, so
 * EnAttributesNormalMultiListener can reach its views through viewBinding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import com.ca.jalvabex.customer.databinding.EnGoodAttributesNormalMultiItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAttributesNormalMultiItemVH(viewBinding: EnGoodAttributesNormalMultiItemLayoutBinding) :
    FTQuickViewHolderCompat<EnGoodAttributesNormalMultiItemLayoutBinding>(viewBinding)
