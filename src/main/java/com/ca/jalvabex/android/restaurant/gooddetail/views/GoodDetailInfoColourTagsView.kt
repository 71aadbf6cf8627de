/*
 * Shows a horizontal row of styled tags for a product, or hides itself when the list is null or
 * empty. initViews paints the overlay view once with a left-to-right gradient between two resource
 * colours. initData then hands the list to GoodDetailInfoColourTagsAdapter inside the
 * AdapterLinearlayout, which creates one item per tag.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.GoodDetailInfoColourTagsViewLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * @Description:  商品详情tags样式的tags
 */
class GoodDetailInfoColourTagsView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    KTXSupportConstraintLayout<GoodDetailInfoColourTagsViewLayoutBinding, List<StyleTagsBean>>(ctx, attrs) {
    override fun createViewBinding(): GoodDetailInfoColourTagsViewLayoutBinding =
        GoodDetailInfoColourTagsViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        viewBinding.vColourTagsMaskLayer.background = shapeDrawable {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_00FFFFFF),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    override fun initData(data: List<StyleTagsBean>?) {
        // ifEmpty { null } turns an empty list into null, so empty and null lists both reach the
        // run block and hide the view.
        data?.ifEmpty { null }?.let { listData ->
            visibility = View.VISIBLE
            viewBinding.vColourTagsView.apply {
                // Dividers go only between items, so three tags get two gaps and none at the ends.
                showDividers = AdapterLinearlayout.SHOW_DIVIDER_MIDDLE
                // A new adapter is built on every call, replacing any earlier list.
                adapter = GoodDetailInfoColourTagsAdapter(listData)
                // The transparent divider is 4dp wide with zero height, acting only as spacing
                // between tags.
                dividerDrawable = shapeDrawable {
                    setSize(4.dp2px(), 0)
                    color = context.getCompatColor(android.R.color.transparent)
                }
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
