/*
 * Binds a review's chosen dishes into bordered rows that show an optional photo, the dish name and
 * a liked or disliked label. The border drawable is made once per holder at creation, while photo
 * visibility, name and like state are set on each bind. isShowPhoto is a mutable flag read during
 * binding, so a change reaches only rows that are bound after it.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateRecommendGoodsItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantEvaluateRecommendGoodsAdapter :
    BaseQuickAdapter<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO, EnRestaurantEvaluateRecommendGoodsAdapter.ViewHolder>() {


    /**
     * Defaults to true; even then, a photo appears only if the dish also has a non-blank pic.
     */
    private var isShowPhoto = true

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding = RestaurantEvaluateRecommendGoodsItemLayoutBinding.inflate(
            parent.context.getInflater(),
            parent,
            false
        )
        val holder = ViewHolder(viewBinding = viewBinding)
        // The background is built here rather than in onBindViewHolder, so each holder gets one
        // rounded, stroked background that it keeps across recycling.
        holder.viewBinding.root.background =
            shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp2px(4f)
                // toInt truncates the stroke width, so a 0.5dp width smaller than one pixel
                // becomes 0 and no border line is drawn.
                setStroke(dp2px(0.5f).toInt(), ContextCompat.getColor(context, R.color.common_color_E0E5E5))
            }
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?
    ) {
        item?.let {
            //菜品图片
            if (isShowPhoto && it.pic.isNotNullOrEmptyOrBlank()) {
                holder.viewBinding.ivRecommendGoodsPhoto.visibility = View.VISIBLE
                holder.viewBinding.ivRecommendGoodsPhoto.loadThumbnail(
                    it.pic,
                    options = getDefaultGoodsImageRequestOptions()
                )
            } else {
                holder.viewBinding.ivRecommendGoodsPhoto.visibility = View.GONE
            }
            //菜品名称
            holder.viewBinding.tvRecommendGoodsName.text = it.goodsName
            //是否推荐
            if (it.isLiked == true) {
                holder.viewBinding.ivRecommendGoodsLiked.rotation = 0f
                holder.viewBinding.tvRecommendGoodsLiked.text =
                    holder.itemView.context.getString(R.string.evaluate_restaurant_liked)
            } else {
                // The disliked state reuses the liked icon, flipped 180 degrees, instead of
                // loading a second drawable.
                holder.viewBinding.ivRecommendGoodsLiked.rotation = 180f
                holder.viewBinding.tvRecommendGoodsLiked.text =
                    holder.itemView.context.getString(R.string.evaluate_restaurant_disliked)

            }
        }
    }

    fun setIsShowPhoto(isShowPhoto: Boolean) {
        this.isShowPhoto = isShowPhoto
    }


    inner class ViewHolder(viewBinding: RestaurantEvaluateRecommendGoodsItemLayoutBinding) :
        FTQuickViewHolderCompat<RestaurantEvaluateRecommendGoodsItemLayoutBinding>(viewBinding)

}
