/*
 * Creates and binds the merged review row of a multi-item adapter. The row shows up to seven
 * reviewer photos and the collect description. A mask appears once the non-null review list
 * reaches that cap.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * description：合包的评论VH，左边是用户头像，最多显示 MAX_EVALUATE_SIZE 个
 */
class EnRestaurantEvaluateMergeEvaluateItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<RestaurantEvaluateViewTypeBean, EnRestaurantEvaluateMergeEvaluateItemVH> {

    companion object {
        // 最多显示的评论头像个数
        const val MAX_EVALUATE_SIZE = 7
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnRestaurantEvaluateMergeEvaluateItemVH {
        return EnRestaurantEvaluateMergeEvaluateItemVH(
            RestaurantEvaluateMergeEvaluateItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        ).apply {
            // The arrow is hidden once per holder at creation, and onBind never changes it.
            viewBinding.ivMergeEvaluateArrow.isVisible = false
        }
    }

    override fun onBind(
        holder: EnRestaurantEvaluateMergeEvaluateItemVH,
        position: Int,
        item: RestaurantEvaluateViewTypeBean?
    ) {
        // If the item or its data is null, nothing is written, so the holder keeps whatever it
        // showed before.
        item?.data?.let {
            holder.viewBinding.apply {
                vMergeEvaluateUserPhoto.updateUserPhotoView(
                    it.collectReviewList?.filterNotNull()?.take(MAX_EVALUATE_SIZE)
                )
                tvMergeEvaluatePeopleNumber.text = it.collectDesc
                // Elvis binds tighter than >=, so a null list counts as 0. The mask shows at 7 or
                // more non-null reviews: 9 reviews give 7 photos plus the mask, and 5 give no
                // mask.
                ivMergeEvaluateMaskLayer.isVisible =
                    it.collectReviewList?.filterNotNull()?.size ?: 0 >= MAX_EVALUATE_SIZE
            }
        }
    }
}
