/*
 * Creates and binds rows for the two-image review type. onCreate inflates the layout into a
 * holder. onBind fills that holder's top info card, image block and bottom block from the same
 * item data. On every bind the top card gets a fresh listener that forwards both of its callbacks
 * to the list listener given to this handler.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateDoubleImageItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * [FTBaseMultiItemAdapter]-[ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateDoubleImageItemLayoutBinding]-[ChRestaurantEvaluateDoubleImageItemVH]
 * 中华版两图评论
 *
 * */
class ChRestaurantEvaluateDoubleImageItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateDoubleImageItemVH> {

    override fun onBind(
        holder: ChRestaurantEvaluateDoubleImageItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // A null item leaves the holder untouched, so a reused holder keeps what it showed for its
        // previous position.
        item?.let {
            holder.viewBinding.vTopInfo.apply {
                // This is set again on each bind because holders are recycled. The anonymous
                // object only relays to listener.
                setRestaurantEvaluateInfoCardListener(object : RestaurantEvaluateInfoCardListener {
                    override fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO) {
                        listener.onSkipToGoodDetail(data)
                    }

                    override fun onSkipToMemberActivity() {
                        listener.onSkipToMemberActivity()
                    }
                })
                // The listener is set before the data update, so the card has it by the time its
                // content is filled.
                updateViewWithData(it.data)
            }
            // The image block receives the whole item data here, not only its attachments list.
            holder.viewBinding.vImgInfo.bindData(it.data)
            holder.viewBinding.vBottomInfo.updateViewWithData(it.data)
        }
    }

    /**
     * attachToRoot is false because the list itself adds the view to parent.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateDoubleImageItemVH {
        return ChRestaurantEvaluateDoubleImageItemVH(
            RestaurantEvaluateDoubleImageItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
