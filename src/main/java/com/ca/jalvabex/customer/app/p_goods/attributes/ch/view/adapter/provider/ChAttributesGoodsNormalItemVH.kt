/*
 * Wraps the goods-normal row binding in a view holder typed to that layout, exposing its views
 * through viewBinding.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import com.ca.jalvabex.customer.databinding.ChAttributesGoodsNormalItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChAttributesGoodsNormalItemVH(viewBinding: ChAttributesGoodsNormalItemLayoutBinding) :
    FTQuickViewHolderCompat<ChAttributesGoodsNormalItemLayoutBinding>(viewBinding)
