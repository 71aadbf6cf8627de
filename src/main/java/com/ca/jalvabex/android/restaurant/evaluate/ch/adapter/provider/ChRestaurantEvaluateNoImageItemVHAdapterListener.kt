/*
 * Creates and binds the no-image row of the evaluation list for a BaseMultiItemAdapter. onCreate
 * inflates the layout into a holder. onBind connects the top card's clicks to the shared
 * ChRestaurantEvaluateListListener, then passes the same item.data to the top and bottom views.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateNoImageItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChRestaurantEvaluateNoImageItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateNoImageItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateNoImageItemVH {
        // attachToParent is false because the RecyclerView adds the returned view itself; parent
        // only supplies the layout params.
        val binding =
            RestaurantEvaluateNoImageItemLayoutBinding.inflate(LayoutInflater.from(context),parent, false)
        return ChRestaurantEvaluateNoImageItemVH(binding)
    }

    override fun onBind(
        holder: ChRestaurantEvaluateNoImageItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // A null item binds nothing, so a recycled holder keeps whatever it showed before.
        item?.let {
            val vTopInfo = holder.viewBinding.vTopInfo
            vTopInfo?.let {
                // A new forwarding object is made on every bind and only relays member and goods
                // clicks to the adapter's listener.
                it.setRestaurantEvaluateInfoCardListener(object : RestaurantEvaluateInfoCardListener{
                    override fun onSkipToMemberActivity() {
                        listener.onSkipToMemberActivity()
                    }

                    override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
                        listener.onSkipToGoodDetail(data)
                    }

                })
                vTopInfo.updateViewWithData(item.data)
            }

            // Runs even when vTopInfo is null, so the bottom section is refreshed for every
            // non-null item.
            holder.viewBinding.vBottomInfo.updateViewWithData(item.data)
        }
    }
}
