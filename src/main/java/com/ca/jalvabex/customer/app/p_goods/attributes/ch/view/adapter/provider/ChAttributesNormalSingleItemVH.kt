package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import com.ca.jalvabex.customer.databinding.ChAttributesNormalSingleViewLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 规格类型是单选
 *
 * - [BaseMultiItemAdapter.OnMultiItemAdapterListener]
 * - [BaseMultiItemAdapter.addItemType]
 */
class ChAttributesNormalSingleItemVH(
    viewBinding: ChAttributesNormalSingleViewLayoutBinding
) : FTQuickViewHolderCompat<ChAttributesNormalSingleViewLayoutBinding>(viewBinding)
