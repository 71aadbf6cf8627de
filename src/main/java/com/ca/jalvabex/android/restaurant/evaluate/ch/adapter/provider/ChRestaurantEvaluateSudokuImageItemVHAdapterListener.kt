/*
 * Builds and fills the sudoku-image row of the evaluation list for a BaseMultiItemAdapter.
 * onCreate inflates the sudoku layout into a holder. onBind routes the top card's member and goods
 * clicks to the shared ChRestaurantEvaluateListListener, then hands the same item.data to the top
 * card, the image grid view and the bottom info.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateSudokuImageItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.android.restaurant.evaluate.common.RestaurantEvaluateInfoCardListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChRestaurantEvaluateSudokuImageItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateSudokuImageItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateSudokuImageItemVH {
        // viewType is not consulted, so every call inflates the sudoku layout, with attachToParent
        // false so the RecyclerView can add the view.
        val binding =
            RestaurantEvaluateSudokuImageItemLayoutBinding.inflate(LayoutInflater.from(context),parent, false)
        return ChRestaurantEvaluateSudokuImageItemVH(binding)
    }

    override fun onBind(
        holder: ChRestaurantEvaluateSudokuImageItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // Skips all binding for a null item, so a reused holder still shows its previous row.
        item?.let {
            val vTopInfo = holder.viewBinding.vTopInfo
            vTopInfo?.let {
                // Each bind installs a fresh relay object that holds only the adapter's listener,
                // so clicks from any recycled holder go to the same place.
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

            // Sits outside the vTopInfo block, so the image grid and bottom info are filled even
            // when there is no top card.
            holder.viewBinding.vImgInfo.bindData(item.data)
            holder.viewBinding.vBottomInfo.updateViewWithData(item.data)

        }
    }
}
