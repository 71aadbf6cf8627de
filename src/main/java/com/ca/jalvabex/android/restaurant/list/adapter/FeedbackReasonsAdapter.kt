/*
 * Shows a list of dislike-reason items as rows that each display only the item's description text.
 * Each view holder gets its white background with 6dp rounded corners once, when it is built, so
 * binding only has to set the text.
 */
package com.ca.jalvabex.android.restaurant.list.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.FeedbackReasonsItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class FeedbackReasonsAdapter :
    BaseQuickAdapter<FeedbackDislikeReasonsBean, FeedbackReasonsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot set to false, because the list attaches the row
        // itself.
        return ViewHolder(FeedbackReasonsItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: FeedbackDislikeReasonsBean?) {
        // A null item leaves the row unchanged, so a reused holder keeps the text it showed
        // before.
        val itemData = item ?: return
        holder.viewBinding.tvReasonsDesc.text = itemData.desc
    }

    inner class ViewHolder(viewBinding: FeedbackReasonsItemLayoutBinding) : FTQuickViewHolderCompat<FeedbackReasonsItemLayoutBinding>(viewBinding) {
        init {
            val background = shapeDrawable {
                color = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF)
                cornerRadius = dp2px(6f)
            }
            viewBinding.root.background = background
        }
    }
}
