/*
 * Animates the right reward card: it starts fully transparent, and each initData fills its texts
 * from SuperCouponSwellData and plays a fade of the whole card, then a staggered reveal of the max
 * price row, the plus sign, the reward row, the reward tag and a growing reward price. The max
 * price text uses parseDisplayPrice as its evaluator, starts at the coupon price and switches to
 * the max swell price once its row has faded in. The single animatorSetAll is cancelled and
 * replaced on every initData and cancelled on detach.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.databinding.SuperCouponSwellRightWithRewardCardViewBinding

import java.math.BigDecimal

class SuperCouponSwellRewardRightCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SuperCouponSwellRightWithRewardCardViewBinding, SuperCouponSwellData>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Holds the running sequence; only one is kept, so a new initData or a detach can stop the
     * previous one.
     */
    private var animatorSetAll: AnimatorSet? = null

    override fun createViewBinding(): SuperCouponSwellRightWithRewardCardViewBinding {
        return SuperCouponSwellRightWithRewardCardViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        val self = this
        // Starts hidden; createViewAlphaAnimation later animates the binding root's alpha from 0
        // to 1.
        alpha = 0f
        // self names this card inside the lambda, which returns parseDisplayPrice's text for the
        // given fraction and start and end strings.
        viewBinding.tvSwellMaxPrice.setTypeEvaluatorProcess { fraction, startValue, endValue ->
            self.parseDisplayPrice(fraction, startValue, endValue)
        }
    }

    override fun initData(data: SuperCouponSwellData?) {
        data?.let {
            viewBinding.tvMaxPriceCurrent.text = data.currency
            viewBinding.tvRewardPriceCurrent.text = data.currency
            // The max price starts at the trimmed coupon price; the end listener in
            // createPriceAlphaAnimation later sets the max swell price.
            viewBinding.tvSwellMaxPrice.setAnimationText(it.couponPrice.trimTrailingZeros())
            viewBinding.tvSwellRewardPrice.text = it.rewardPrice.trimTrailingZeros()
            viewBinding.tvCouponRule.text = it.couponRule

            // A fresh set is created on each call. A set started earlier is cancelled first, so
            // repeated calls do not overlap.
            animatorSetAll?.cancel()
            animatorSetAll = AnimatorSet()
            animatorSetAll?.run {
                // The card fade runs first for 300 ms, and the price reveal starts only after it
                // ends, so every price delay counts from 300 ms.
                playSequentially(
                    createViewAlphaAnimation(), createPriceAlphaAnimation(it),
                )
            }
            animatorSetAll?.start()
        }
    }

    /**
     * Builds a 300 ms fade from 0 to 1 on the binding root, applied by property name through the
     * view's alpha setter.
     */
    private fun createViewAlphaAnimation(): ObjectAnimator {
        val animatorViewAlpha = ObjectAnimator()
        animatorViewAlpha.target = viewBinding.root
        animatorViewAlpha.propertyName = "alpha"
        animatorViewAlpha.setFloatValues(0f, 1f)
        animatorViewAlpha.duration = 300
        return animatorViewAlpha
    }

    /**
     * Builds the price reveal as two sets played together, timed from its own start: the max price
     * row fades over 0 to 300 ms, the plus sign over 200 to 500 ms and the reward row over 400 to
     * 700 ms. After the 600 ms delay, the reward tag fades in while the reward price scales from
     * 0.2 to 1 on both axes, over 600 to 900 ms. The reveal lasts 900 ms, and the full sequence
     * lasts 1200 ms.
     */
    private fun createPriceAlphaAnimation(data: SuperCouponSwellData): AnimatorSet {
        val priceAnimatorSet1 = AnimatorSet()
        priceAnimatorSet1.playTogether(
            ObjectAnimator().apply {
                target = viewBinding.llMaxPriceLayout
                propertyName = "alpha"
                setFloatValues(0f, 1f)
                duration = 300
                addListener(object : AnimatorListenerAdapter() {
                    // Runs when the max price row finishes fading in; if that fade is cancelled
                    // while running, Android still calls this, so the text switches then too.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.tvSwellMaxPrice.setAnimationText(data.maxSwellPrice.trimTrailingZeros())
                    }
                })
            },
            ObjectAnimator().apply {
                target = viewBinding.ivPlus
                propertyName = "alpha"
                setFloatValues(0f, 1f)
                duration = 300
                startDelay = 200
            },
            ObjectAnimator().apply {
                target = viewBinding.llRewardPriceLayout
                propertyName = "alpha"
                setFloatValues(0f, 1f)
                duration = 300
                startDelay = 400
            }
        )

        val priceAnimatorSet2 = AnimatorSet()
        priceAnimatorSet2.playTogether(
            ObjectAnimator().apply {
                target = viewBinding.bbRewardTagLayout
                propertyName = "alpha"
                setFloatValues(0f, 1f)
                duration = 300
            },
            ObjectAnimator().apply {
                target = viewBinding.tvSwellRewardPrice
                propertyName = "scaleX"
                setFloatValues(0.2f, 1f)
                duration = 300
            },
            ObjectAnimator().apply {
                target = viewBinding.tvSwellRewardPrice
                propertyName = "scaleY"
                setFloatValues(0.2f, 1f)
                duration = 300
            }
        )
        priceAnimatorSet2.apply {
            startDelay = 600
        }

        val animatorViewValue = AnimatorSet()
        animatorViewValue.playTogether(priceAnimatorSet1, priceAnimatorSet2)
        return animatorViewValue
    }

    /**
     * Linear interpolation that truncates to a whole number. For example, start 5, end 20 and
     * fraction 0.5 give 12.5, shown as "12". A non-numeric start or end shows end straight away.
     * fraction.toString() keeps the float's decimal form exact in BigDecimal.
     */
    private fun parseDisplayPrice(fraction: Float, start: String, end: String): String {
        val startBigDecimal = start.toBigDecimalOrNull()
        val endBigDecimal = end.toBigDecimalOrNull()
        return if (startBigDecimal != null && endBigDecimal != null) {
            endBigDecimal.subtract(startBigDecimal)
                .multiply(BigDecimal(fraction.toString()))
                .add(startBigDecimal)
                .toBigInteger().toString()
        } else end
    }

    /**
     * Stops any running reveal when the card leaves the window and drops the set, so the next
     * initData builds a fresh one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSetAll?.cancel()
        animatorSetAll = null
    }
}
