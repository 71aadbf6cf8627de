/*
 * Defines the view holder for the single-item goods attribute row, typed to that row's generated
 * view binding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import com.ca.jalvabex.customer.databinding.EnGoodAttributesGoodsItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAttributesGoodsSingleOneItemVH(viewBinding: EnGoodAttributesGoodsItemLayoutBinding) :
    FTQuickViewHolderCompat<EnGoodAttributesGoodsItemLayoutBinding>(viewBinding)
