/*
 * Wraps the goods-group row binding in a view holder so the goods-attribute provider can reach its
 * views through viewBinding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import com.ca.jalvabex.customer.databinding.ChAttributesGoodsGroupItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChAttributesGoodsAttrItemVH(viewBinding: ChAttributesGoodsGroupItemLayoutBinding) :
    FTQuickViewHolderCompat<ChAttributesGoodsGroupItemLayoutBinding>(viewBinding)
