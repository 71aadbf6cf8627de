/*
 * Inflates and binds the normal merchant row of the similar-merchant list. onBind draws only items
 * whose data is a MiniRestaurantItemBean: it builds the display module from the bean and keeps the
 * tag-flow expansion state on the bean itself. Both the labels listener's item click and the row's
 * own click go to clickRestaurantItem. Any other data collapses the row to zero height.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.databinding.SimilarMerchantChNormalItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 中文门店列表正常布局ItemAdapterListener
 */
class ChSimilarMerchantNormalItemAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, ChSimilarMerchantNormalItemAdapterListener.NormalItemVH> {

    override fun onBind(holder: NormalItemVH, position: Int, item: MultiTypeItemData<*>?) {
        // Height is reset to wrap-content first because a recycled holder may still have the zero
        // height set for a non-bean item.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val data = item?.data
        if (data is MiniRestaurantItemBean) {
            val itemModule = data.getRestaurantItemModule(data.isTagFlowSelected)
            holder.viewBinding.vSimilarMerchantItem.apply {
                setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                    override fun onTagArrowClick(isSelected: Boolean) {
                        // The state is kept on the bean and passed to getRestaurantItemModule on
                        // the next bind, so an expanded tag flow stays expanded when the row is
                        // rebound.
                        data.isTagFlowSelected = isSelected
                    }

                    override fun onRestaurantItemClick() {
                        data.clickRestaurantItem(holder.itemView.context)
                    }
                })
                // Turns off the feedback function for rows in this list before the module is
                // applied to the view.
                itemModule.nameModule.showFeedbackFunction = false
                updateViewWithData(itemModule)
                onNoDoubleClickListener {
                    data.clickRestaurantItem(holder.itemView.context)
                }
            }
        } else {
            holder.itemView.layoutParams.height = 0
        }

    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NormalItemVH {
        val binding = SimilarMerchantChNormalItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return NormalItemVH(binding)
    }

    inner class NormalItemVH(viewBinding: SimilarMerchantChNormalItemLayoutBinding) :
        FTQuickViewHolderCompat<SimilarMerchantChNormalItemLayoutBinding>(viewBinding)

}
