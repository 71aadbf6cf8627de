/*
 * Serves as a tab title for the indicator library's pager navigator. It shows a string title and
 * hides itself when the data is null. It switches the title between the common_color_1B1D1D color
 * in bold when selected and common_color_666666 in normal weight when deselected. The enter and
 * leave callbacks are empty, so scroll progress never blends the two styles.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsSwitchBarTitleViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class RestaurantPointsSwitchBarTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsSwitchBarTitleViewLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
), IPagerTitleView {

    override fun createViewBinding(): RestaurantPointsSwitchBarTitleViewLayoutBinding {
        return RestaurantPointsSwitchBarTitleViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {

    }

    override fun initData(data: String?) {
        // Only null hides the view; any non-null string, whatever its content, makes it visible
        // with that text.
        data?.let {
            visibility = View.VISIBLE
            viewBinding.tvTitle.text = it
        } ?: kotlin.run { visibility = View.GONE }
    }

    /**
     * Colour and weight are set together here and reversed together in onDeselected, so the two
     * states stay consistent.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvTitle.apply {
            setTextColor(ContextCompat.getColor(context, R.color.common_color_1B1D1D))
            setTextStyleCompat(TextStyleCompatEnum.BOLD)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvTitle.apply {
            setTextColor(ContextCompat.getColor(context, R.color.common_color_666666))
            setTextStyleCompat(TextStyleCompatEnum.NORMAL)
        }
    }

    /**
     * Left empty, so the enterPercent and leavePercent values are ignored and the style changes
     * only at the selection callbacks.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
