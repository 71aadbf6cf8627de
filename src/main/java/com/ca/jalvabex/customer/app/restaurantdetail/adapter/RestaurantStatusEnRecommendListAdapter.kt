/*
 * Drives a two-type list for a restaurant's status sheet. View type 0 is a header inflated from
 * the bottom-sheet top layout, and type 1 is a recommended restaurant card. The adapter registers
 * one provider per type when it is constructed and leaves the choice of type for each position to
 * a shared listener. The card provider turns each RestaurantListItemBean into the normal
 * restaurant model for its view. It also records the selected state reported by the tag arrow,
 * keyed by restaurant id, in a map that lives as long as the provider.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.jalvabex.android.restaurant.databinding.RestaurantDetailStatusBottomSheetTopItemLayoutBinding
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.convertToEnRestaurantNormalModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.databinding.EnHomeInformationNormalRestaurantLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import com.jalvabex.ca.dapter.provider.OnMultiTypeItemViewTypeListener

class RestaurantStatusEnRecommendListAdapter internal constructor() : FTBaseMultiItemAdapterCompat() {
    class RecommendRestaurantItemViewProvider 
        : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>,RecommendRestaurantItemViewProvider.ViewHolder>{


        /**
         * tag的状态缓存maps
         */
        private val mFlowTagSelectedStatusCache = mutableMapOf<String,Boolean>()

        // Inner so bindView can write into the provider's tag status map; each binding replaces
        // the view's arrow-click listener with one tied to the current item.
        inner class ViewHolder(viewBinding: EnHomeInformationNormalRestaurantLayoutBinding) : FTQuickViewHolderCompat<EnHomeInformationNormalRestaurantLayoutBinding>(viewBinding) {
            fun bindView(data: RestaurantListItemBean) {
                viewBinding.root.updateViewWithData(
                    data.convertToEnRestaurantNormalModel()
                )

                // A click on a restaurant with a null id records nothing, and a repeated id
                // overwrites the earlier state.
                viewBinding.root.setOnRestaurantTagArrowClick { isSelected ->
                    data.restaurantId?.let { mFlowTagSelectedStatusCache[it] = isSelected }
                }
            }
        }

        // A null item, or data of any other type, leaves the holder unbound.
        override fun onBind(holder: ViewHolder, position: Int, item: MultiTypeItemData<*>?) {
            (item?.data as? RestaurantListItemBean)?.let {
                holder.bindView(it)
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
            val viewBinding: EnHomeInformationNormalRestaurantLayoutBinding =
                EnHomeInformationNormalRestaurantLayoutBinding.inflate(context.inflater, parent, false)
            return ViewHolder(viewBinding)
        }
    }
    class TopTitleItemViewProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<MultiTypeItemData<*>, TopTitleItemViewProvider.ViewHolder>{
        class ViewHolder(viewBinding: RestaurantDetailStatusBottomSheetTopItemLayoutBinding) :FTQuickViewHolderCompat<RestaurantDetailStatusBottomSheetTopItemLayoutBinding>(
            viewBinding
        ) {

        }

        /**
         * The header shows only its layout's static content, so no item data is bound here.
         */
        override fun onBind(holder: ViewHolder, position: Int, item: MultiTypeItemData<*>?) {

        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
            val viewBinding: RestaurantDetailStatusBottomSheetTopItemLayoutBinding =
                RestaurantDetailStatusBottomSheetTopItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(viewBinding)
        }
    }

    init {
        addItemType(
            0,
            TopTitleItemViewProvider()
        )
        addItemType(
            1,
            RecommendRestaurantItemViewProvider()
        )
        // Every type this listener returns must be 0 or 1, the only keys registered above.
        onItemViewType(OnMultiTypeItemViewTypeListener.get())
    }


}
