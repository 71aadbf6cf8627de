/*
 * Shows a coupon-expiry banner made of an optional icon, a title and a countdown of hour, minute
 * and second boxes. It overrides the hooks of CouponExpiryDiscountView: getMViewBinding inflates
 * the layout into this view, initViews styles it, and the init and update methods set the icon,
 * the text, the time and the countdown's visibility. The title and countdown normally sit side by
 * side. After layout, if the title is cut off, the countdown moves to its own row below it.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MiniShopCartExpiryDiscountViewBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.isEllipsizedSmart
import ca.jalvabex.common.ui.widgets.CouponExpiryDiscountView
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean

class MiniShopCartExpiryDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CouponExpiryDiscountView<MiniShopCartExpiryDiscountViewBinding>(context, attrs, defStyleAttr) {

    override fun initViews() {
        // The background is a left-to-right linear gradient between two resource colors. The
        // padding is 12dp horizontally and 5dp vertically.
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FEEAEC),
                ContextCompat.getColor(context, R.color.common_color_FFF6E5)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        setPadding(12.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())
        // The hour, minute and second boxes each get the same solid fill with 4dp rounded corners.
        viewBinding.tvTimeHour.background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
        viewBinding.tvTimeMinute.background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
        viewBinding.tvTimeSecond.background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
    }

    /**
     * Inflates the layout with this view as the parent, so its views are added into this view.
     */
    override fun getMViewBinding(): MiniShopCartExpiryDiscountViewBinding =
        MiniShopCartExpiryDiscountViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The Triple holds a drawable resource id, then a width and a height in pixels for the icon's
     * layout params. A null icon is set to GONE, so it takes no space.
     */
    override fun initCouponIcon(couponIcon: Triple<Int, Int, Int>?) {
        viewBinding.ivExpiryDiscountIcon.apply {
            if (couponIcon == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(couponIcon.first)
                layoutParams.apply {
                    width = couponIcon.second
                    height = couponIcon.third
                    // Reassigning layoutParams makes the view request a new layout with the
                    // updated size.
                    layoutParams = this
                }
            }
        }
    }

    override fun initCouponInfo(data: CouponExpireComponentBean) {
        viewBinding.tvExpiryDiscountInfo.apply {
            // The title is passed through getFTHtmlFormatValue before it is displayed.
            text = data.expireComponentTitle.getFTHtmlFormatValue()
            // post defers the check until the new text has been laid out, because ellipsis can
            // only be measured after layout.
            post {
                // When the title is ellipsized, it stretches to the parent's end. The countdown
                // then drops below it, starting at the parent's start with a 6dp top margin.
                if (isEllipsizedSmart()) {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The constraint that the other branch set is cleared first, so the title
                        // keeps only one end constraint.
                        endToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                        marginEnd = 0
                        layoutParams = this
                    }
                    (viewBinding.clSeckillView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Every anchor this arrangement does not use is set to UNSET. Otherwise
                        // constraints from an earlier call would combine with the new ones.
                        startToEnd = ConstraintSet.UNSET
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.UNSET
                        topToTop = ConstraintSet.UNSET
                        topToBottom = viewBinding.tvExpiryDiscountInfo.id
                        bottomToBottom = ConstraintSet.UNSET
                        topMargin = 6.dp2px()
                        viewBinding.clSeckillView.layoutParams = this
                    }
                } else {
                    (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // When the title fits, it ends 4dp before the countdown. The countdown
                        // sits to its right at the parent's end and is centred vertically on the
                        // icon through its top and bottom constraints.
                        endToEnd = ConstraintSet.UNSET
                        endToStart = viewBinding.clSeckillView.id
                        marginEnd = 4.dp2px()
                        layoutParams = this
                    }
                    (viewBinding.clSeckillView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToEnd = viewBinding.tvExpiryDiscountInfo.id
                        startToStart = ConstraintSet.UNSET
                        endToEnd = ConstraintSet.PARENT_ID
                        topToTop = viewBinding.ivExpiryDiscountIcon.id
                        topToBottom = ConstraintSet.UNSET
                        bottomToBottom = viewBinding.ivExpiryDiscountIcon.id
                        topMargin = 0
                        viewBinding.clSeckillView.layoutParams = this
                    }
                }
            }
        }
    }

    /**
     * The Triple is read in hour, minute, second order, and the strings are shown unchanged.
     */
    override fun updateTimeInfo(time: Triple<String, String, String>) {
        viewBinding.tvTimeHour.text = time.first
        viewBinding.tvTimeMinute.text = time.second
        viewBinding.tvTimeSecond.text = time.third
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden countdown leaves no gap beside or below the
     * title.
     */
    override fun updateTimeView(isVisible: Boolean) {
        viewBinding.clSeckillView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
