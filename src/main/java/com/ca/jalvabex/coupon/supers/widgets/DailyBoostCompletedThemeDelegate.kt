/*
 * Styles the daily boost card once the boosted coupon has been received. Amount, rule text and
 * expiry come from receivedCoupon.card rather than the model-level fields that the unstart style
 * reads. The rule is shown in place of the marquee, and the button turns into a solid "use coupon"
 * button. The whole card becomes a click target that runs the use block. It inherits setBoostLink
 * and showDailyBoostLottie as no-ops, so this style has no boost link and no lottie animation.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperBoostViewBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import androidx.core.content.ContextCompat

import com.ca.jalvabex.coupon.supers.ktx.getDailyBoostMaxAmountDisplayPrice
import com.ca.jalvabex.model.coupon.SuperCouponBoostModel

/**
 * 加速完成样式
 */
class DailyBoostCompletedThemeDelegate(viewBinding: CouponSuperBoostViewBinding) : DailyBoostThemeDelegate(viewBinding) {

    override fun setTitle() {
        super.setTitle()
        with(viewBinding) {
            ivTitleArrow.visibility = View.GONE
        }
    }

    /**
     * The currency and fixedDisplay of the received card may be null; the display function is
     * handed them as they are.
     */
    override fun setCouponMaxAmount(data: SuperCouponBoostModel) {
        viewBinding.tvCouponPrice.text = getDailyBoostMaxAmountDisplayPrice(data.receivedCoupon?.card?.currency, data.receivedCoupon?.card?.fixedDisplay)
    }

    /**
     * The marquee and the boosted-avatar row are hidden, and the rule text is made visible in red,
     * because nothing is left to rotate once the boost is complete.
     */
    override fun setBoostRules(data: SuperCouponBoostModel) {
        with(viewBinding) {
            marqueeView.visibility = View.GONE
            tvCouponRule.apply {
                text = data.receivedCoupon?.card?.ruleString
                visibility = View.VISIBLE
                context.getColor(R.color.common_color_FE3810).let { setTextColor(it) }
            }
            llBoostedAvatar.visibility = View.GONE
        }
    }

    override fun setUseButton() {
        with(viewBinding) {
            // A single solid colour, where the unstart style uses a gradient; both use the same
            // 6dp corner radius.
            streamerView.background = shapeDrawable {
                color = streamerView.context.getColor(R.color.common_color_FF41E5)
                cornerRadius = dp2px(6f)
            }
            tvUseCoupon.apply {
                val drawable = ContextCompat.getDrawable(context, R.drawable.coupon_super_coupon_boost_to_use)

                // setCompoundDrawables draws a drawable only if its bounds are set, so the arrow
                // is given an explicit 10dp square here.
                drawable?.setBounds(0, 0, dp2px(10), dp2px(10))
                setCompoundDrawables(null, null, drawable, null)
                setCompoundDrawablePadding(dp2px(2))
                setText(context.getString(R.string.coupon_super_coupon_use))
            }
            lottSwellArrow.visibility = View.GONE
            // Hiding the swell arrow alone would not stop it, so its animation is also cancelled.
            lottSwellArrow.cancelAnimation()
        }
    }

    override fun setCouponExpired(data: SuperCouponBoostModel) {
        viewBinding.tvCouponExpired.setCouponExpired(data.receivedCoupon)
    }

    /**
     * The listener is placed on the root view, so a tap anywhere on the card runs the block, and
     * double taps are filtered out.
     */
    override fun setUseCouponBlock(block: () -> Unit) {
        viewBinding.root.onNoDoubleClickListener {
            block.invoke()
        }
    }

}
