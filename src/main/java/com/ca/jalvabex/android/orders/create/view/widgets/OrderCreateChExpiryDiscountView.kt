/*
 * Shows a coupon-expiry reminder row: an optional icon, an HTML-formatted title and a countdown
 * block of hour, minute and second tiles. The layout is inflated straight into this view, and
 * initViews gives the three time tiles white rounded backgrounds. The icon and title are filled
 * from the coupon data, and updateTimeInfo and updateTimeView later change only the countdown's
 * text and visibility. After each layout pass, initCouponInfo moves the countdown beside the title
 * if the title fits on its line, or below it if the title is ellipsized.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateChExpiryDiscountViewBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.isEllipsizedSmart
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.CouponExpiryDiscountView
import com.ca.jalvabex.model.restaurant.detail.CouponExpireComponentBean

/**
 * @description :优惠券到期提醒与秒杀组件样式（中文版）
 */
class OrderCreateChExpiryDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CouponExpiryDiscountView<OrderCreateChExpiryDiscountViewBinding>(context, attrs, defStyleAttr) {
    override fun getMViewBinding(): OrderCreateChExpiryDiscountViewBinding {
        // The two-argument inflate attaches the layout's children directly to this view, so
        // initCouponInfo can cast their layout params to ConstraintLayout.LayoutParams and anchor
        // them to PARENT_ID.
        return OrderCreateChExpiryDiscountViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Padding is given in dp and converted with dp2px: 12dp at left and right, 5dp at top and
        // bottom.
        setPadding(12.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())
        // Each time tile gets its own white drawable with 4dp corners, so the three tiles look the
        // same but share no drawable object.
        viewBinding.tvTimeHour.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
        viewBinding.tvTimeMinute.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
        viewBinding.tvTimeSecond.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
    }

    /**
     * 优惠券icon
     */
    override fun initCouponIcon(couponIcon: Triple<Int, Int, Int>?) {
        // The triple holds a drawable resource id, then a width, then a height; both sizes are
        // applied as they arrive, with no dp conversion.
        with(viewBinding.ivExpiryDiscountIcon) {
            if (couponIcon != null) {
                isVisible = true
                setImageResource(couponIcon.first)
                val lp = layoutParams
                lp.width = couponIcon.second
                lp.height = couponIcon.third
                // Assigning layoutParams back makes the view request a new layout, so the new
                // width and height take effect.
                layoutParams = lp
            } else {
                // A null icon hides the image; the isVisible setter uses GONE, so the icon takes
                // no space.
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
                // post runs this check later on the main thread, after the new text has been laid
                // out, so the ellipsis test measures the current title and not the old one.
                if (viewBinding.tvExpiryDiscountInfo.isEllipsizedSmart()) {
                    // 文案
                    viewBinding.tvExpiryDiscountInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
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
        // The three strings are shown as given, in the order hour, minute, second.
        viewBinding.tvTimeHour.text = time.first
        viewBinding.tvTimeMinute.text = time.second
        viewBinding.tvTimeSecond.text = time.third
    }

    override fun updateTimeView(isVisible: Boolean) {
        // Shows or hides the whole countdown block, tiles included; hiding uses GONE.
        viewBinding.clSeckillView.isVisible = isVisible
    }
}
