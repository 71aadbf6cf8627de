/*
 * Shows the English variant of the coupon-expiry reminder row: an optional icon, an HTML-formatted
 * title and a countdown of hour, minute and second tiles. initViews paints the row with a
 * horizontal pink-to-cream gradient and gives the countdown tiles red rounded backgrounds. The
 * icon and title are filled from the coupon data, while updateTimeInfo and updateTimeView later
 * change only the countdown. After layout, initCouponInfo keeps the countdown beside the title
 * when the title fits and moves it below when the title is ellipsized. In both cases it also sets
 * how the title is anchored vertically.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateEnExpiryDiscountViewBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isEllipsizedSmart
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.CouponExpiryDiscountView
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean

/**
 * @description :优惠券到期提醒与秒杀组件样式（英文版）
 */
class OrderCreateEnExpiryDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CouponExpiryDiscountView<OrderCreateEnExpiryDiscountViewBinding>(context, attrs, defStyleAttr) {
    override fun getMViewBinding(): OrderCreateEnExpiryDiscountViewBinding {
        // The two-argument inflate attaches the layout's children directly to this view, which the
        // ConstraintLayout.LayoutParams casts in initCouponInfo depend on.
        return OrderCreateEnExpiryDiscountViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // The left padding is 8dp, narrower than the 12dp right padding; top and bottom are 5dp
        // each.
        setPadding(8.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())

        // The row background is a rectangle whose linear gradient runs from the first colour at
        // the left to the second at the right.
        background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FEEAEC),
                    ContextCompat.getColor(context, R.color.common_color_FFF6E5)
                )
            )
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        }
        // Each countdown tile gets its own red drawable with 4dp corners, so no drawable object is
        // shared between tiles.
        viewBinding.tvTimeHour.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
        viewBinding.tvTimeMinute.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
        viewBinding.tvTimeSecond.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_F64545))
        }
    }

    /**
     * 优惠券icon
     */
    override fun initCouponIcon(couponIcon: Triple<Int, Int, Int>?) {
        // The triple holds a drawable resource id, then a width, then a height, applied with no dp
        // conversion; for example, Triple(id, 48, 48) gives a 48×48 pixel icon.
        with(viewBinding.ivExpiryDiscountIcon) {
            if (couponIcon != null) {
                isVisible = true
                setImageResource(couponIcon.first)
                val lp = layoutParams
                lp.width = couponIcon.second
                lp.height = couponIcon.third
                layoutParams = lp
            } else {
                // A null icon sets the image to GONE, so it takes no space in the row.
                isVisible = false
            }
        }
    }

    /**
     * 优惠券文案和秒杀区域布局处理
     */
    override fun initCouponInfo(data: CouponExpireComponentBean) {
        with(viewBinding.tvExpiryDiscountInfo) {
            text = data.expireComponentTitle.getFTHtmlFormatValue()
            // 检测文案是否能完整显示，不能则秒杀区域另起一行，能则在同一行
            post {
                // post waits until the title has been laid out with its new text, because only
                // then can the ellipsis check see whether the text was cut off.
                if (viewBinding.tvExpiryDiscountInfo.isEllipsizedSmart()) {
                    // 文案
                    viewBinding.tvExpiryDiscountInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topMargin = 2.dp2px()
                        marginEnd = 0
                    }
                    // 秒杀
                    viewBinding.clSeckillView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = viewBinding.tvExpiryDiscountInfo.id
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topMargin = 6.dp2px()
                    }
                } else {
                    // 文案
                    viewBinding.tvExpiryDiscountInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = viewBinding.clSeckillView.id
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = 0
                        marginEnd = 4.dp2px()
                    }
                    // 秒杀
                    viewBinding.clSeckillView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = viewBinding.tvExpiryDiscountInfo.id
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = 0
                    }
                }
            }
        }
    }

    override fun updateTimeInfo(time: Triple<String, String, String>) {
        // The three strings are shown exactly as given, in the order hour, minute, second.
        viewBinding.tvTimeHour.text = time.first
        viewBinding.tvTimeMinute.text = time.second
        viewBinding.tvTimeSecond.text = time.third
    }

    override fun updateTimeView(isVisible: Boolean) {
        // Shows or hides the whole countdown block; hiding uses GONE, so the block takes no space.
        viewBinding.clSeckillView.isVisible = isVisible
    }
}
