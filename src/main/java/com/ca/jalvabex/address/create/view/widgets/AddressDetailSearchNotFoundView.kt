/*
 * Shows a vertical block when a map address search finds nothing. It inflates its binding into
 * itself, pads 16 dp left and right and 6 dp top and bottom, and draws a dark rounded background.
 * Both hint lines are filled from string resources. Its data type is Unit, so all content is fixed
 * once in initViews, and initData has nothing to bind.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailMapSearchNotFoundViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * AddressDetailSearchNotFoundView : 地图地址搜索无数据 View
 */
class AddressDetailSearchNotFoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayoutCompat<AddressDetailMapSearchNotFoundViewLayoutBinding, Unit>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Passing this view as the parent attaches the layout's views directly under this
     * LinearLayoutCompat.
     */
    override fun createViewBinding(): AddressDetailMapSearchNotFoundViewLayoutBinding {
        return AddressDetailMapSearchNotFoundViewLayoutBinding
            .inflate(context.inflater, this)
    }

    override fun initViews() {
        // 背景 Padding
        setPadding(
            16.dp2px(),
            6.dp2px(),
            16.dp2px(),
            6.dp2px(),
        )
        orientation = LinearLayoutCompat.VERTICAL
        // 背景 Drawable
        background = shapeDrawable {
            // The 6 dp radius is converted to pixels, so the rounding looks the same on every
            // screen density.
            cornerRadius = 6f.dp2px()
            color = context.getCompatColor(R.color.common_color_1B1D1D)
        }
        // Both tips come from resources in code, so the wording changes here or in the strings,
        // not in the layout.
        viewBinding.tvNotFoundTips1.text =
            context.getString(R.string.address_detail_search_not_found_guide_keyword)
        viewBinding.tvNotFoundTips2.text =
            context.getString(R.string.address_detail_search_not_found_guide_move_map)
    }

    override fun initData(data: Unit?) {
    }
}
