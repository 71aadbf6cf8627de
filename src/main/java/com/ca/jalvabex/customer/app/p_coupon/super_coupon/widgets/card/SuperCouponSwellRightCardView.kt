/*
 * Shows a coupon price card that swells from half size to slightly oversized and back while its
 * price counts up from the coupon price to the maximum swell price. initViews sets the starting
 * scale, styles the tag and installs parseDisplayPrice as the price view's text evaluator.
 * initData then fills the texts and starts the swell after a short delay. The running set is kept
 * in animatorSetAll so a later initData call or detaching from the window can cancel it.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.databinding.SuperCouponSwellRightCardViewBinding

import java.math.BigDecimal

import kotlin.text.toBigDecimalOrNull

/**
 * 超级优惠券可膨胀右（进度）卡片view
 */
class SuperCouponSwellRightCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<SuperCouponSwellRightCardViewBinding, SuperCouponSwellData>(context, attrs, defStyleAttr) {

    /**
     * Holds the outer set started by initData, so it can be cancelled on the next call or when the
     * view leaves the window; it is null after detaching.
     */
    private var animatorSetAll: AnimatorSet? = null

    override fun createViewBinding(): SuperCouponSwellRightCardViewBinding {
        return SuperCouponSwellRightCardViewBinding.inflate(LayoutInflater.from(context), this);
    }

    override fun initViews() {
        viewBinding.run {
            // Starts at half size, the same value the swell's first step animates from, so the
            // first frame does not jump.
            root.scaleX = 0.5f
            root.scaleY = 0.5f
            tvSwellTag.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(context, R.color.common_color_FEDD00))
                // The radii come in x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so every corner is rounded by 7dp except the bottom-left, which
                // stays square.
                cornerRadii = floatArrayOf(dp2px(7f), dp2px(7f), dp2px(7f), dp2px(7f),
                        dp2px(7f), dp2px(7f), 0f, 0f)
            }
            tvSwellTag.isVisible = true
            // The three lambda arguments go straight to parseDisplayPrice as fraction, start price
            // and end price, so each frame's price text comes from that method.
            tvCouponPrice.setTypeEvaluatorProcess { t, pre, next ->
                parseDisplayPrice(t, pre, next)
            }
        }

    }

    override fun initData(data: SuperCouponSwellData?) {
        viewBinding.run {
            data?.apply {
                tvCurrent.text = currency
                // Shows the base coupon price first; the swell listener later sets maxSwellPrice,
                // which gives the count-up its start and end values.
                tvCouponPrice.setAnimationText(couponPrice.trimTrailingZeros())
                tvCouponRule.text = couponRule
                // Only builds the set here; it starts when the wrapping set below is started.
                val scaleAnimatorSet = startScaleAnimation(data)
                // Each call cancels any earlier set before building and starting a new one, so
                // only one swell runs at a time.
                animatorSetAll?.cancel()
                animatorSetAll = AnimatorSet().apply {
                    // The wrapper adds 200ms before the swell, so the card waits briefly at half
                    // size.
                    startDelay = 200L
                    play(scaleAnimatorSet)
                }
                animatorSetAll?.start()
            }
        }
    }

    /**
     * 膨胀动画
     */
    private fun startScaleAnimation(data: SuperCouponSwellData): AnimatorSet {
        val startAnimatorSet = AnimatorSet().apply {
            playTogether(
                    createObjectAnimator(this@SuperCouponSwellRightCardView, "scaleX", 0.5f, 1.1f),
                    createObjectAnimator(this@SuperCouponSwellRightCardView, "scaleY", 0.5f, 1.1f)
            )
        }

        // Settles from 1.1 back to full size, giving an overshoot-and-return effect.
        val endAnimatorSet = AnimatorSet().apply {
            playTogether(
                    createObjectAnimator(this@SuperCouponSwellRightCardView, "scaleX", 1.1f, 1.0f),
                    createObjectAnimator(this@SuperCouponSwellRightCardView, "scaleY", 1.1f, 1.0f)
            )
        }
        return AnimatorSet().apply {
            playSequentially(startAnimatorSet, endAnimatorSet)
            // Setting the duration on the outer set applies 300ms to each child set, so the
            // sequential swell lasts about 600ms in total.
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Switches the price to the maximum at the moment scaling begins, so the price
                    // counts up while the card grows.
                    viewBinding.tvCouponPrice.setAnimationText(data.maxSwellPrice.trimTrailingZeros())
                }
            })
        }
    }

    /**
     * 文字渐显动画
     */
    private fun showTextAlphaAnimation(data: SuperCouponSwellData): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                    createObjectAnimator(viewBinding.tvCouponPrice, "alpha", 0f, 1f),
                    createObjectAnimator(viewBinding.tvCouponRule, "alpha", 0f, 1f),
                    createObjectAnimator(viewBinding.tvSwellTag, "alpha", 0f, 1f),
                    createObjectAnimator(viewBinding.tvCurrent, "alpha", 0f, 1f),
            )
            duration = 300L
            startDelay = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewBinding.tvCouponPrice.setAnimationText(data.maxSwellPrice.trimTrailingZeros())
                }
            })
        }
    }

    private fun createObjectAnimator(view: View, propertyName: String, vararg values: Float): ObjectAnimator {
        return ObjectAnimator().apply {
            target = view
            this.propertyName = propertyName
            setFloatValues(*values)
            interpolator = LinearInterpolator()
        }
    }

    /**
     *  价格动画展示值处理
     *  [t] 价格动画值（0 - 1f）
     *  [start] 原始价格
     *  [end] 最大价格
     */
    private fun parseDisplayPrice(t: Float, start: String, end: String): String {
        val oldPrice = start.toBigDecimalOrNull()
        val newPrice = end.toBigDecimalOrNull()
        if (oldPrice != null && newPrice != null) {
            // Interpolates linearly as start + (end - start) * t and cuts off the fraction. For
            // example, start "10", end "20" and t 0.5 give 15.0, shown as "15"; t 0.25 with 10 and
            // 15 gives 11.25, shown as "11". Going through t.toString() avoids the long binary
            // expansion of the float.
            return newPrice.subtract(oldPrice).multiply(BigDecimal(t.toString()))
                    .add(oldPrice).toBigInteger().toString().trimTrailingZeros()
        }
        // If either price does not parse as a number, the final text is shown on every frame,
        // without interpolation.
        return end
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a swell that is still running so it does not keep changing scale or price after
        // the view leaves the window.
        animatorSetAll?.cancel()
        animatorSetAll = null
    }


}
