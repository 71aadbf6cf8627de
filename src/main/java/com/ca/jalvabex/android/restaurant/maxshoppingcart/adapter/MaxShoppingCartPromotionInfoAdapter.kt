/*
 * Shows each promotion item in the cart as one row with an optional icon, a name and a discount
 * price. onCreateViewHolder inflates the row's view binding and wraps it in the inner ViewHolder.
 * onBindViewHolder then fills those bound views from the item at that position.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.databinding.MaxShoppingCartPromotionInfoItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions

import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

internal class MaxShoppingCartPromotionInfoAdapter :
        BaseQuickAdapter<MaxShoppingCartItemBean.PromotionItem, MaxShoppingCartPromotionInfoAdapter.ViewHolder>() {
    
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            MaxShoppingCartPromotionInfoItemLayoutBinding.inflate(parent.context.inflater, parent, false)
        return ViewHolder(viewBinding)
    }
    
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: MaxShoppingCartItemBean.PromotionItem?
    ) {
        // A null item leaves the row's views exactly as they were.
        item?.also {
            holder.viewBinding.apply {
                // Visibility is set in both branches because a reused row may still hide or show
                // the icon from an earlier item; null, empty or blank icon text hides it.
                if (it.icon.isNotNullOrEmptyOrBlank()) {
                    ivPromotion.visibility = View.VISIBLE
                    ivPromotion.loadThumbnail(it.icon, options = defaultGoodsImageRequestOptions)
                } else {
                    ivPromotion.visibility = View.GONE
                }
                tvPromotionName.text = it.name
                tvPromotionPrice.text = it.discountPrice
            }
        }
        
    }
    
    internal inner class ViewHolder(viewBinding: MaxShoppingCartPromotionInfoItemLayoutBinding) :
            FTQuickViewHolderCompat<MaxShoppingCartPromotionInfoItemLayoutBinding>(viewBinding)
}
