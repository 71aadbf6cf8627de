/*
 * A pager indicator tab that shows a title, an optional description and an optional tag badge.
 * initData fills the views from a module, and onSelected and onDeselected then flip the selected
 * state of the title and description. The tag keeps its state, and scrolling between tabs causes
 * no visual change.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding, RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleModule>(
    context, attrs, defStyleAttr
), IPagerTitleView {

    /**
     * Built lazily once per view, on the first initData that runs. Corners are listed in pairs for
     * top-left, top-right, bottom-right and bottom-left. Here the first three are 8dp and
     * bottom-left is square.
     */
    private val tagBgDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE6748))
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                dp2px(8f), dp2px(8f), dp2px(8f),
                dp2px(8f), dp2px(8f), dp2px(8f),
                0f, 0f
            )
        }
    }

    override fun createViewBinding(): RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding =
        RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )


    override fun initViews() {
        viewBinding.root
        // Lets children draw past this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun initData(data: RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleModule?) {
        data?.apply {
            // Inside the apply block, isSelected here is the module's value, applied to the title
            // view.
            viewBinding.tvDoubleShippingTypeTile.text = title.getFTHtmlFormatValue()
            viewBinding.tvDoubleShippingTypeTile.isSelected = isSelected
            viewBinding.tvDoubleShippingTypeDesc.apply {
                text = desc.getFTHtmlFormatValue()
                // A null, empty or blank description hides the view with GONE, which frees its
                // space.
                visibility = if (desc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                // Qualified with data because, inside the TextView's apply, a bare isSelected
                // would be the view's own property.
                isSelected = data.isSelected
            }
            viewBinding.tvDoubleShippingTypeTag.apply {
                text = tagInfo
                // The same blank test as the description, applied to the tag text.
                visibility = if (tagInfo.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                background = tagBgDrawable
            }
        }
    }

    /**
     * Left empty, so partial swipes cause no visual change and only selection changes the look.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Sets the same two views that initData sets; the tag is not touched.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvDoubleShippingTypeTile.isSelected = true
        viewBinding.tvDoubleShippingTypeDesc.isSelected = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvDoubleShippingTypeTile.isSelected = false
        viewBinding.tvDoubleShippingTypeDesc.isSelected = false
    }
}
