/*
 * Creates and binds rows for the goods-detail review type, registered under type 11. onBind wires
 * the top info card's click callbacks to the list listener. It then fills the top card, image
 * block and bottom block from the item's data. Of the three parts, only the image block is given a
 * narrower input: the attachments list rather than the whole data.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateGoodDetailItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 中华版商品详情
 * */
class ChRestaurantEvaluateGoodDetailItemProvider(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateGoodDetailItemVH> {

    override fun onBind(
        holder: ChRestaurantEvaluateGoodDetailItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // Nothing is bound for a null item, so a recycled holder keeps its old content.
        item?.let {
            holder.viewBinding.vTopInfo.apply {
                // The listener is replaced on every bind so that a reused holder never relays
                // through a stale object.
                setRestaurantEvaluateInfoCardListener(object : RestaurantEvaluateInfoCardListener {
                    override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
                        listener.onSkipToGoodDetail(data)
                    }

                    override fun onSkipToMemberActivity() {
                        listener.onSkipToMemberActivity()
                    }
                })
                updateViewWithData(it.data)
            }
            // Only attachmentsVoList reaches the image block. When data is null, the safe call
            // passes null to bindData.
            holder.viewBinding.vImgInfo.bindData(it.data?.attachmentsVoList)
            // The bottom block takes the whole data, which may be null, as the top card does.
            holder.viewBinding.vBottomInfo.updateViewWithData(it.data)
        }
    }

    /**
     * Inflates without attaching, leaving the list to add the view to parent.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateGoodDetailItemVH {
        return ChRestaurantEvaluateGoodDetailItemVH(
            RestaurantEvaluateGoodDetailItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
