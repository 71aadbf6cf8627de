/*
 * Shows restaurant reviews as a multi-type list, where each bean's type field picks the row
 * listener: 10 for merged reviews and 12 for normal ones. The normal-row listener is one shared
 * instance, so the VIP flag and item listener set through this adapter reach every normal row it
 * binds.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter

import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider.EnRestaurantEvaluateMergeEvaluateItemVHAdapterListener
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider.EnRestaurantEvaluateNormalEvaluateItemListener
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider.EnRestaurantEvaluateNormalEvaluateItemVHAdapterListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapter

class EnRestaurantEvaluateListAdapter :
    FTBaseMultiItemAdapter<RestaurantEvaluateViewTypeBean>() {

    /**
     * Although declared lazy, it is created during construction because init registers it, so the
     * setters below configure the same instance the list uses.
     */
    private val normalEvaluateListener: EnRestaurantEvaluateNormalEvaluateItemVHAdapterListener by lazy {
        EnRestaurantEvaluateNormalEvaluateItemVHAdapterListener()
    }


    fun setIsVipOpen(isVipOpen: Boolean) {
        normalEvaluateListener.setIsVipOpen(isVipOpen)
    }

    fun setEnRestaurantEvaluateNormalEvaluateItemListener(listener: EnRestaurantEvaluateNormalEvaluateItemListener) {
        normalEvaluateListener.setEnRestaurantEvaluateNormalEvaluateItemListener(listener)
    }


    init {
        // 10: merged evaluate item, 12: normal evaluate item
        addItemType(
            10,
            EnRestaurantEvaluateMergeEvaluateItemVHAdapterListener()
        )
            .addItemType(
                12,
                normalEvaluateListener
            )
            .onItemViewType { position: Int, data: List<RestaurantEvaluateViewTypeBean> ->
                return@onItemViewType data[position].type
            }
    }
}
