/*
 * Binds MiniRestaurantItemBean entries of a multi-type list into restaurant item views and
 * remembers, per restaurant id, whether each row's tag arrow is selected. onCreate inflates the
 * binding, and onBind casts the item's data and hands it to the inner ViewHolder. The ViewHolder
 * reads the cached state to build the module, pushes it into the root view, and installs a
 * listener that writes new selection state back and forwards item clicks. Because ViewHolder is
 * inner, every holder shares the provider's cache, so a recycled row restores the state of the
 * restaurant it now shows.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.p_restaurant.common.model.getRestaurantItemModule
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.databinding.HomeFlowRestaurantItemViewBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class RecommendRestaurantItemViewProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, RecommendRestaurantItemViewProvider.ViewHolder> {

    /**
     * Keyed by restaurantId and never cleared here; a missing key gives null, which is passed on
     * to getRestaurantItemModule.
     */
    private val mFlowTagSelectedStatusCache = mutableMapOf<String, Boolean>()

    override fun onBind(
        holder: ViewHolder,
        position: Int,
        item: MultiTypeItemData<*>?
    ) {
        val data = item?.data as? MiniRestaurantItemBean
        // Items whose data is null or of another type are skipped, so the holder keeps whatever it
        // showed before.
        data ?: return
        holder.bindView(data)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = HomeFlowRestaurantItemViewBinding
            .inflate(context.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(viewBinding: HomeFlowRestaurantItemViewBinding) :
        FTQuickViewHolderCompat<HomeFlowRestaurantItemViewBinding>(viewBinding) {
        fun bindView(data: MiniRestaurantItemBean) {
            val selectedStatus = mFlowTagSelectedStatusCache[data.restaurantId]

            val module = data.getRestaurantItemModule(selectedStatus)
            viewBinding.root.updateViewWithData(module)
            // The listener is replaced on every bind so its callbacks use the bean now shown, not
            // one from an earlier bind of this recycled view.
            viewBinding.root.setRestaurantItemLabelsListener(object : RestaurantItemLabelsListener {
                override fun onTagArrowClick(isSelected: Boolean) {
                    // With a null restaurantId the toggle is not stored, so the next bind looks up
                    // null and ignores it.
                    data.restaurantId?.let {
                        mFlowTagSelectedStatusCache[it] = isSelected
                    }
                }

                override fun onRestaurantItemClick() {
                    data.clickRestaurantItem(viewBinding.root.context)
                }
            })
        }
    }
}
