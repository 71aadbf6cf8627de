/*
 * A pager indicator tab title that shows a shipping type's label with an optional corner tag.
 * createViewBinding, initViews and initData are hooks of the base class: the first inflates the
 * layout, the second styles it once, and the third fills it from a ShippingTypeTabInfo. Of the
 * IPagerTitleView callbacks, only selection and deselection act, switching the label's text
 * colour. The enter and leave scroll callbacks do nothing.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateShippingTypeTabItemLayoutBinding
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class ShippingTypePageTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayoutCompat<OrderCreateShippingTypeTabItemLayoutBinding, ShippingTypeTabInfo>(
        context,
        attrs,
        defStyleAttr
    ),
    IPagerTitleView {

    override fun createViewBinding(): OrderCreateShippingTypeTabItemLayoutBinding {
        // The two-argument inflate adds the inflated views to this layout as their parent.
        return OrderCreateShippingTypeTabItemLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        viewBinding.ivCornerMark.apply {
            // The tag badge gets a 4dp corner radius, a thin stroke and a solid fill. dp2px(0.5F)
            // is converted with toInt, which drops the fraction, so 1.5 px becomes a 1 px stroke.
            background = shapeDrawable {
                setCornerRadius(dp2px(4.0F))
                setStroke(
                    dp2px(0.5F).toInt(), ContextCompat.getColor(
                        context,
                        R.color.common_color_4DFE4F34
                    )
                )
                setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            }
        }

        viewBinding.root.apply {
            // Turning off clipping on the binding root and on this layout lets the corner mark
            // draw beyond their bounds and padding.
            clipChildren = false
        }
        this.clipToPadding = false

        this.gravity = Gravity.CENTER
        this.orientation = HORIZONTAL

    }

    override fun initData(data: ShippingTypeTabInfo?) {
        // Null data clears the label and hides the tag. The tag shows only when its text is not
        // blank, so a tag of "" or " " is hidden.
        viewBinding.labelTv.text = data?.table
        viewBinding.ivCornerMark.apply {
            text = data?.tag
            visibility = if (data?.tag.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
        }

    }

    /**
     * Only the label colour changes, and index and totalCount are ignored.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.labelTv.setTextColor(ContextCompat.getColor(context, R.color.common_color_000000))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.labelTv.setTextColor(ContextCompat.getColor(context, R.color.common_color_5C6060))
    }

    /**
     * Scroll progress is ignored, so the colour switches at selection rather than blending during
     * a swipe.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }


}
