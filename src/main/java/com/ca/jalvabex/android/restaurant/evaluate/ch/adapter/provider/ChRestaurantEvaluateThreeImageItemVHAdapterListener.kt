/*
 * Inflates and binds the three-image row of the evaluation list for a BaseMultiItemAdapter.
 * onCreate builds a holder from the three-image layout. onBind hooks the top card's clicks to the
 * shared ChRestaurantEvaluateListListener and pushes one item.data into the top card, the image
 * view and the bottom info.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateThreeImageItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChRestaurantEvaluateThreeImageItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateThreeImageItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateThreeImageItemVH {
        // attachToParent is false because the RecyclerView attaches the returned row; parent is
        // used only for layout params.
        val binding =
            RestaurantEvaluateThreeImageItemLayoutBinding.inflate(LayoutInflater.from(context),parent, false)
        return ChRestaurantEvaluateThreeImageItemVH(binding)
    }

    override fun onBind(
        holder: ChRestaurantEvaluateThreeImageItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // position is unused and only item drives the content; a null item leaves the holder as it
        // was.
        item?.let {
            val vTopInfo = holder.viewBinding.vTopInfo
            vTopInfo?.let {
                // A new relay object is set on every bind; it forwards member and goods clicks
                // straight to the adapter's listener.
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
            // Bound whether or not vTopInfo exists, so the image and bottom views always reflect
            // the current non-null item.
            holder.viewBinding.vImgInfo.bindData(item.data)
            holder.viewBinding.vBottomInfo.updateViewWithData(item.data)

        }
    }
}
