/*
 * Creates and binds the merged-review row. The row shows up to MAX_EVALUATE_SIZE reviewer photos,
 * the collectDesc text, and a mask layer that appears once the list reaches that size. Null
 * entries in collectReviewList are dropped before both the photo cap and the mask count, so both
 * work from the same filtered list. This row does not wire any click callback.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding
import com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.ChRestaurantEvaluateListListener
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * [FTBaseMultiItemAdapter]-[ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding]-[ChRestaurantEvaluateMergeEvaluateItemVH]
 * 中华版合并评论
 *
 * */
class ChRestaurantEvaluateMergeEvaluateItemVHAdapterListener(val listener: ChRestaurantEvaluateListListener) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, ChRestaurantEvaluateMergeEvaluateItemVH> {

    companion object {
        /**
         * This value both caps the photos shown and sets the count at which the mask layer turns
         * visible.
         */
        const val MAX_EVALUATE_SIZE = 7
    }

    override fun onBind(
        holder: ChRestaurantEvaluateMergeEvaluateItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        item?.let {
            // The return exits onBind itself, not just the let block, so a null data leaves every
            // view as last bound.
            val mergeBean = it.data ?: return
            // For example, 10 entries with 2 nulls leave 8, and take keeps the first 7. A null
            // list passes null to updateUserPhotoView.
            holder.viewBinding.vMergeEvaluateUserPhoto.updateUserPhotoView(mergeBean.collectReviewList?.filterNotNull()
                ?.take(MAX_EVALUATE_SIZE))
            // A null collectDesc is assigned as-is to the text view.
            holder.viewBinding.tvMergeEvaluatePeopleNumber.text = mergeBean.collectDesc
            holder.viewBinding.ivMergeEvaluateMaskLayer.apply {
                // Counts non-null entries, with a null list counting as 0. For example, 6 gives
                // GONE, while 7 or 8 give VISIBLE, matching the photo view being full.
                visibility = if ((mergeBean.collectReviewList?.filterNotNull()?.size ?: 0) >= MAX_EVALUATE_SIZE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false, so the list attaches the view.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChRestaurantEvaluateMergeEvaluateItemVH {
        return ChRestaurantEvaluateMergeEvaluateItemVH(
            RestaurantEvaluateMergeEvaluateItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
