/*
 * Styles the daily boost card before any boost has started. It also serves as the base of the
 * in-progress style. It shows the model's maximum amount, a single avatar-group marquee item, a
 * gradient "get help" button with a pulsing arrow, and the invite guide. A tap on the card runs
 * the boost link block. showDailyBoostLottie loads a one-shot lottie from assets, plays it after a
 * short delay, and hides it when the animation ends.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperBoostViewBinding
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.airbnb.lottie.LottieCompositionFactory
import com.ca.jalvabex.coupon.supers.adapter.BoostMarqueeMultiAdapter
import com.ca.jalvabex.coupon.supers.adapter.MarqueeMultiItem
import com.ca.jalvabex.coupon.supers.ktx.getDailyBoostMaxAmountDisplayPrice
import com.ca.jalvabex.model.coupon.SuperCouponBoostModel

/**
 * 待开始样式
 */
open class DailyBoostUnstartThemeDelegate(viewBinding: CouponSuperBoostViewBinding) : DailyBoostThemeDelegate(viewBinding) {

    override fun setTitle() {
        super.setTitle()
        with(viewBinding) {
            ivTitleArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the model-level moneyCode and maxAmount, since no coupon has been received yet.
     */
    override fun setCouponMaxAmount(data: SuperCouponBoostModel) {
        viewBinding.tvCouponPrice.text = getDailyBoostMaxAmountDisplayPrice(data.moneyCode, data.maxAmount)
    }

    override fun setBoostRules(data: SuperCouponBoostModel) {
        with(viewBinding) {
            tvCouponRule.apply {
                // The rule is set but left INVISIBLE, so it still takes up layout space while the
                // marquee is shown in the same area.
                text = "${data.receivedCoupon?.card?.ruleString} "
                visibility = View.INVISIBLE
            }

            marqueeView.apply {
                visibility = View.VISIBLE
                // Flipping is stopped before the adapter is replaced, so the old items stop
                // rotating.
                stopFlipping()
                val viewList = mutableListOf<MarqueeMultiItem>()
                viewList.add(MarqueeMultiItem.AvatarGroupItemData(data.boostedCount ?: 0))
                setMarqueeAdapter(BoostMarqueeMultiAdapter(viewList))
                // Only one item is added here, so the size check fails and the marquee stays
                // static.
                if (viewList.size > 1) startFlipping()
            }
        }
    }

    override fun setUseButton() {
        with(viewBinding) {
            // A left-to-right gradient between two colours, with 6dp corners.
            streamerView.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(ContextCompat.getColor(streamerView.context, R.color.common_color_FF307D), ContextCompat.getColor(streamerView.context, R.color.common_color_FF41E5))
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadius = dp2px(6f)
            }

            tvUseCoupon.apply {
                setText(context.getString(R.string.coupon_super_daily_boost_get_help))
                // The end drawable and its padding are cleared, which undoes the arrow that the
                // completed style sets on the same view.
                setCompoundDrawables(null, null, null, null)
                setCompoundDrawablePadding(0)
            }

            // The arrow the completed style hides and cancels is shown and played again here.
            lottSwellArrow.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    override fun setCouponExpired(data: SuperCouponBoostModel) {
        viewBinding.tvCouponExpired.apply {
            // A null inviteDesc becomes an empty string before it is passed on.
            data.inviteDesc.orEmpty().let { setInviteGuide(it) }
        }
    }

    override fun setBoostLink(block: () -> Unit) {
        // The root view is the click target here too, with double taps filtered out.
        viewBinding.root.onNoDoubleClickListener { block.invoke() }
    }

    override fun showDailyBoostLottie() {
        with(viewBinding.lottDailyBoost) {
            // The animation is stretched to fill the view, and a hardware layer is used while it
            // renders.
            scaleType = ImageView.ScaleType.FIT_XY
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // The composition is loaded from assets asynchronously; only after it arrives is it
            // set, and the view is shown and played 300 ms later.
            LottieCompositionFactory.fromAsset(context, context.getString(R.string.coupon_super_daily_boost_lottie)).addListener {
                setComposition(it)
                postDelayed({
                    visibility = View.VISIBLE
                    playAnimation()
                }, 300L)
            }

            // When the animation ends, the view is hidden again, so the lottie shows once per
            // play.
            addAnimatorListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            })
        }
    }
}
