/*
 * Shows NormalRestaurantModuleBean entries as English similar-merchant cards. onCreate inflates
 * the row binding into a NormalItemVH, and onBind fills the card. Items holding any other data
 * collapse to zero height.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.module.SimilarMerchantItemType
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import com.ca.jalvabex.customer.databinding.SimilarMerchantEnNormalItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class EnSimilarMerchantNormalItemAdapterListener: BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, EnSimilarMerchantNormalItemAdapterListener.NormalItemVH> {
    override fun onBind(holder: NormalItemVH, position: Int, item: MultiTypeItemData<*>?) {
        // Height goes back to wrap content on every bind, because a recycled holder may have been
        // collapsed to zero by the else branch.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val data = item?.data
        if (data is NormalRestaurantModuleBean){
            holder.viewBinding.vSimilarMerchantItem.run {
                //disable restaurant card click to open feedback
                data.data?.isOpenFeedback = false
                // The card gets the normal item type code and the position. The tag-arrow callback
                // stores the selection flag on the bean itself.
                bindData(data, SimilarMerchantItemType.NORMAL_ITEM_TYPE.type, position)
                setOnRestaurantTagArrowClick { isSelect ->
                    data.isSelect = isSelect
                }
            }
        }else{
            // Rows without a restaurant bean, null items included, stay in the list but are hidden
            // by taking zero height.
            holder.itemView.apply {
                layoutParams.height = 0
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NormalItemVH {
        return NormalItemVH(
            SimilarMerchantEnNormalItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    inner class NormalItemVH(viewBinding: SimilarMerchantEnNormalItemLayoutBinding): FTQuickViewHolderCompat<SimilarMerchantEnNormalItemLayoutBinding>(viewBinding)
}
