/*
 * Adapter for a review's attachment images, each drawn as a square tile sized so three fit across
 * the screen. onBindViewHolder skips null items, resizes the row's root view, loads the assembled
 * URL with a default drawable, and then passes the same URL to EvaluateImagePreLoader.preload.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common.views

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateGoodDetailImageItemLayoutBinding
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.app.restaurantdetail.preload.EvaluateImagePreLoader
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat
import com.jalvabex.utils.phone.ScreenUtil

class EvaluateItemGoodDetailImageAdapter :
    BaseQuickAdapter<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO, EvaluateItemGoodDetailImageAdapter.ViewHolder>() {

    inner class ViewHolder(viewBinding: RestaurantEvaluateGoodDetailImageItemLayoutBinding) :
        FTQuickViewHolderCompat<RestaurantEvaluateGoodDetailImageItemLayoutBinding>(viewBinding)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RestaurantEvaluateGoodDetailImageItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO?
    ) {
        // A null item leaves the row as it was, so a recycled row can keep showing its previous
        // image.
        if (item == null) return
        val itemView = holder.itemView
        if (itemView is GlideImageViewCompat) {
            // 设置图片的辩长为屏幕宽度减去 边距和 item 间的间距总和 之后除以满屏放置3个
            val width =
                (ScreenUtil.getScreenWidthPx(holder.itemView.context) - (2.dp2px() * 12) - (2.dp2px() * 10)) / 3
            // Worked example: on a 1080 px wide screen where 2.dp2px() returns 6, width = (1080 -
            // 72 - 60) / 3 = 316 px. Giving width and height the same value makes the tile square,
            // and reassigning layoutParams makes the view lay out again.
            val layoutParams = itemView.layoutParams
            layoutParams.width = width
            layoutParams.height = width
            itemView.layoutParams = layoutParams

            val assembleImageUrl = Utils.assembleImageUrl(item.url)
            itemView.load(
                assembleImageUrl,
                R.drawable.common_icon_default,
                R.drawable.common_icon_default
            )
            // Preloading runs on every bind, including rebinds of recycled rows.
            EvaluateImagePreLoader.preload(itemView.context, assembleImageUrl)
        }
    }
}
