/*
 * Shows a coupon after swelling, with its price, rule, optional validity and subsidy lines, and a
 * bottom button. initTvUseContent chooses the button label, and a click hands the current viewData
 * to the callback from setClickListener. The caller starts the animations: startPreAnimation fades
 * in the congrats image and plays lottView, and startAnimation pulses the button.
 * onDetachedFromWindow cancels all of them.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.getSuperCouponDisplayPrice
import com.ca.jalvabex.customer.databinding.SuperCouponSwelledViewBinding
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import org.jetbrains.anko.backgroundDrawable

class SuperCouponSwelledView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<SuperCouponSwelledViewBinding, SuperCouponSwelledData>(
    context,
    attributeSet,
    defStyle
) {

    /**
     * The lambda takes nullable data, so the callback must cope with a click before any data is
     * bound.
     */
    private var useCouponBlock: ((SuperCouponSwelledData?) -> Unit)? = null
    /**
     * The fade and the pulse are held so onDetachedFromWindow can cancel them.
     */
    private var congratsAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null

    override fun createViewBinding(): SuperCouponSwelledViewBinding {
        return SuperCouponSwelledViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.tvBottomUse.backgroundDrawable = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(ContextCompat.getColor(context, R.color.common_color_FFD9BC), ContextCompat.getColor(context, R.color.common_color_F5BAAB))
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(20f)
        }
        viewBinding.tvBottomUse.onNoDoubleClickListener {
            // Passes viewData as it is at click time, not as it was when the listener was set.
            useCouponBlock?.invoke(viewData)
        }
        // Disable subpixel text and render the button on a hardware layer
        viewBinding.tvBottomUse.paint?.isSubpixelText = false
        viewBinding.tvBottomUse.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun initData(data: SuperCouponSwelledData?) {
        data ?: return
        // The price text comes from getSuperCouponDisplayPrice, given the fixed amount with
        // trailing zeros trimmed, two pixel sizes converted from 22dp and 46dp, and the currency.
        viewBinding.tvCouponSwelledPrice.text = getSuperCouponDisplayPrice(
            data.fixed.trimTrailingZeros(),
            dp2px(22),
            dp2px(46),
            data.currency
        )
        // Rule text is always set and never hidden, unlike the two optional lines below.
        viewBinding.tvCouponRule.text = data.ruleString
        viewBinding.tvCouponValidity.text = data.expiredTime
        // The text is set in any case, but the line is hidden when expiredTime is null, empty or
        // blank.
        viewBinding.tvCouponValidity.visibility =
            if (data.expiredTime.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
        viewBinding.tvSubsidyAmount.text = data.subsidyAmountDesc
        // The same rule applies to the subsidy line: blank or missing text removes it from layout
        // with GONE.
        viewBinding.tvSubsidyAmount.visibility = if (data.subsidyAmountDesc.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
    }

    fun startPreAnimation() {
        // Each call restarts the fade from fully transparent to opaque over 300 ms and keeps only
        // the newest animator for cancelling.
        congratsAnimator = ObjectAnimator.ofFloat(viewBinding.ivCongrats, "alpha", 0f, 1f).apply {
            duration = 300
            start()
        }
        viewBinding.lottView.playAnimation()
    }

    /**
     * Pulses the bottom button between 1.0 and 1.1 scale every 400 ms after half a second; calling
     * it again cancels the previous set first, so only one pulse runs at a time.
     */
    fun startAnimation() {
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            // A single pulse animator runs inside the set, so cancelling the set stops it along
            // with any animators added later.
            playTogether(
                ValueAnimator.ofFloat(1f, 1.1f).apply {
                    duration = 400
                    startDelay = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE

                    addUpdateListener {
                        (it.animatedValue as Float).let {
                            viewBinding.tvBottomUse.scaleX = it
                            viewBinding.tvBottomUse.scaleY = it
                        }
                    }
                },
            )
            start()
        }
    }

    /**
     * Pass true for the use-coupon label and false for the receive-coupon label; the button stays
     * unlabelled by this method until it is called.
     */
    fun initTvUseContent(isLanding: Boolean) {
        viewBinding.tvBottomUse.text = context.getString(
            if (isLanding) R.string.coupon_super_coupon_use else R.string.super_coupon_swelled_receive_coupon_text
        )
    }

    /**
     * Replaces any earlier callback; calling with no argument clears it.
     */
    fun setClickListener(useCouponBlock: ((SuperCouponSwelledData?) -> Unit)? = null) {
        this.useCouponBlock = useCouponBlock
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops lottView and both animators, and clears the references so later calls build fresh
        // ones.
        viewBinding.lottView.cancelAnimation()
        congratsAnimator?.cancel()
        congratsAnimator = null
        animatorSet?.cancel()
        animatorSet = null
    }
}
