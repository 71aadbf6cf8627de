/*
 * Creates and binds the one-image row of the evaluation list for a BaseMultiItemAdapter. onCreate
 * inflates the layout into a holder. onBind forwards the top card's clicks to the shared
 * ChRestaurantEvaluateListListener, then feeds one item.data to the top card, the image area and
 * the bottom info, in that order.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateOneImageItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChRestaurantEvaluateOneImageItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateOneImageItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateOneImageItemVH {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        val binding =
            RestaurantEvaluateOneImageItemLayoutBinding.inflate(LayoutInflater.from(context),parent, false)
        return ChRestaurantEvaluateOneImageItemVH(binding)
    }

    override fun onBind(
        holder: ChRestaurantEvaluateOneImageItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // For a null item nothing is rebound, which leaves a recycled holder's earlier content in
        // place.
        item?.let {
            val vTopInfo = holder.viewBinding.vTopInfo
            vTopInfo?.let {
                // The anonymous listener is rebuilt on each bind and only relays clicks, so every
                // row reports to the same adapter-level listener.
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

            // The image and bottom views are bound even when vTopInfo is null; the image view
            // takes the data through bindData rather than updateViewWithData.
            holder.viewBinding.vImgInfo.bindData(item.data)
            holder.viewBinding.vBottomInfo.updateViewWithData(item.data)

        }
    }
}
