/*
 * Defines the view holder for the three-column single goods attribute row, typed to that layout's
 * generated view binding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import com.ca.jalvabex.customer.databinding.EnGoodAttributesGoodsSingleThreeItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAttributesGoodsSingleThreeItemVH(viewBinding: EnGoodAttributesGoodsSingleThreeItemLayoutBinding) :
    FTQuickViewHolderCompat<EnGoodAttributesGoodsSingleThreeItemLayoutBinding>(viewBinding)
