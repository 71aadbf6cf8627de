/*
 * Adapter that shows each review's author avatar as one item in a list. onCreateViewHolder
 * inflates a fresh binding per row, and onBindViewHolder loads the assembled avatar URL into that
 * row's root view. The same default header drawable is passed for both image arguments of load.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateUserPhotoItemViewBinding
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.model.restaurant.evaluate.CollectReviewBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

internal class ChRestaurantEvaluateUserPhotoAdapter :
    BaseQuickAdapter<CollectReviewBean, ChRestaurantEvaluateUserPhotoAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: RestaurantEvaluateUserPhotoItemViewBinding) :
        FTQuickViewHolderCompat<RestaurantEvaluateUserPhotoItemViewBinding>(viewBinding)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false so RecyclerView attaches the row itself, while parent still
         * supplies the layout params.
         */
        return ViewHolder(
            RestaurantEvaluateUserPhotoItemViewBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    /**
     * item may be null; the null is passed on through item?.authorAvatar to Utils.assembleImageUrl
     * rather than skipping the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CollectReviewBean?) {
        val itemView = holder.itemView
        // Nothing is loaded when the inflated root is not a GlideImageViewCompat.
        if (itemView is GlideImageViewCompat) {
            itemView.load(
                Utils.assembleImageUrl(item?.authorAvatar),
                R.drawable.common_icon_default_header,
                R.drawable.common_icon_default_header
            )
        }
    }
}
