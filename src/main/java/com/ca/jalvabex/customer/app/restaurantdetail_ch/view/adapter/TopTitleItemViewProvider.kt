/*
 * Provides the top row of the restaurant status recommendation list. onCreate inflates the row's
 * layout and wraps it in the nested ViewHolder. onBind is empty, so the row shows only what the
 * layout itself defines and ignores both the item and its position.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailStatusBottomSheetTopItemLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 餐厅状态推荐列表，顶部item provider
 */
internal class TopTitleItemViewProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, TopTitleItemViewProvider.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            RestaurantDetailStatusBottomSheetTopItemLayoutBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBind(
        holder: ViewHolder,
        position: Int,
        item: MultiTypeItemData<*>?
    ) {
    }

    internal class ViewHolder(viewBinding: RestaurantDetailStatusBottomSheetTopItemLayoutBinding) :
        FTQuickViewHolderCompat<RestaurantDetailStatusBottomSheetTopItemLayoutBinding>(viewBinding)
}
