/*
 * Renders one tab title of the discount dialog's top bar: a title text plus an optional tag on a
 * rounded, left-to-right gradient background. The adapter creates one per tab and fills it from a
 * RestaurantDiscountTitleViewModel. Of the IPagerTitleView callbacks, only selection changes the
 * look, by switching the title color.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailDialogDiscountTitleLayoutBinding
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView
import org.jetbrains.anko.textColor

/***
 * description : TabLayout自定义View：进优惠详情框顶部滑动Bar
 */
class RestaurantDiscountTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailDialogDiscountTitleLayoutBinding, RestaurantDiscountTitleViewModel>(
    context,
    attrs,
    defStyleAttr
), IPagerTitleView {
    /**
     * Built once per view and reused on every initData: a rectangle with a 4 dp corner radius and
     * a horizontal gradient between two common colors.
     */
    private val tagBg = shapeDrawable {
        cornerRadius = dp2px(4f)
        gradientType = GradientDrawable.LINEAR_GRADIENT
        colors = intArrayOf(
            ContextCompat.getColor(context, R.color.common_color_FE720E),
            ContextCompat.getColor(context, R.color.common_color_FF405F)
        )
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape = GradientDrawable.RECTANGLE
    }

    /**
     * The two-argument inflate attaches the layout's views directly to this ConstraintLayout.
     */
    override fun createViewBinding(): RestaurantDetailDialogDiscountTitleLayoutBinding =
        RestaurantDetailDialogDiscountTitleLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    override fun initViews() {
        // Lets children draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun initData(data: RestaurantDiscountTitleViewModel?) {
        // A null model leaves the previous title and tag untouched.
        if (data != null) {
            viewBinding.run {
                tvDiscountTypeTitle.text = data.title
                // INVISIBLE rather than GONE keeps the tag's space, so the title keeps its
                // position whether or not a tag is shown.
                tvRestaurantDiscountTag.visibility = if (data.tag.isNullOrEmptyOrBlank()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                tvRestaurantDiscountTag.text = data.tag
                tvRestaurantDiscountTag.background = tagBg
            }
        }
    }

    /**
     * Swipe progress is ignored, so the title does not animate between tabs.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Index and count are unused; only the title color differs between the selected and deselected
     * states.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvDiscountTypeTitle.textColor = ContextCompat.getColor(context, R.color.common_color_333333)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvDiscountTypeTitle.textColor = ContextCompat.getColor(context, R.color.common_color_666666)
    }
}
