/*
 * Wraps the multi-select attribute row binding; ChAttributesNormalMultiListener creates it in
 * onCreate and fills it through viewBinding in onBind.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import com.ca.jalvabex.customer.databinding.GoodsAttributesMutilItemListLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChAttributesNormalListenerItemVH(
    viewBinding: GoodsAttributesMutilItemListLayoutBinding
) : FTQuickViewHolderCompat<GoodsAttributesMutilItemListLayoutBinding>(viewBinding)
