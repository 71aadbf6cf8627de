/*
 * Shows a swell prompt made of a description, a content area and a pulsing button. The content
 * area holds a reward card when rewardPrice has text, and a plain coupon card otherwise. initViews
 * styles the backgrounds and wires the button to the callback stored by setClickListener. initData
 * rebuilds the content area and restarts the scale pulse on the button row, and
 * onDetachedFromWindow stops that pulse.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.parseAsFTHtml
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellContentView
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card.SuperCouponSwellRewardContentView
import com.ca.jalvabex.customer.databinding.SuperCouponSwellViewBinding
import org.jetbrains.anko.backgroundDrawable

class SuperCouponSwellView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportLinearLayout<SuperCouponSwellViewBinding, SuperCouponSwellData>(
    context,
    attributeSet,
    defStyle
) {

    /**
     * Read at click time, so a callback set after initViews still takes effect; while null, a
     * click does nothing.
     */
    private var goSwellBlock: (() -> Unit)? = null

    /**
     * Kept so the infinite pulse can be cancelled on the next initData or on detach; without this
     * it would keep updating views after they leave the window.
     */
    private var heartBeatValueAnimator: ValueAnimator? = null

    override fun createViewBinding(): SuperCouponSwellViewBinding {
        // Passing this as parent attaches the inflated children directly to this layout.
        return SuperCouponSwellViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        viewBinding.tvDesc.text = context.getString(R.string.super_coupon_swell_desc_text).parseAsFTHtml()
        // Pale rounded panel with a 22dp corner radius behind the swell content.
        viewBinding.llSwellContent.backgroundDrawable = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FEF7FB)
            cornerRadius = dp2px(22f)
        }
        // Two-colour left-to-right gradient with a 20dp corner radius, drawn behind the button
        // text.
        viewBinding.tvGoSwell.backgroundDrawable = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(ContextCompat.getColor(context, R.color.common_color_FF612A), ContextCompat.getColor(context, R.color.common_color_FA2A82))
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(20f)
        }
        // Disable subpixel text and render the button on a hardware layer
        viewBinding.tvGoSwell.paint?.isSubpixelText = false
        viewBinding.tvGoSwell.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        initClickListener()
    }

    private fun initClickListener() {
        viewBinding.tvGoSwell.onNoDoubleClickListener {
            goSwellBlock?.invoke()
        }
    }

    override fun initData(data: SuperCouponSwellData?) {
        // Null data leaves the current card and pulse untouched.
        data ?: return
        // Clearing first keeps repeated initData calls from stacking cards; exactly one card is
        // shown after each call.
        viewBinding.flCouponContentView.removeAllViews()
        // A rewardPrice that is null, empty or only spaces (for example "  ") falls through to the
        // plain coupon card.
        if (data.rewardPrice.isNotNullOrEmptyOrBlank()) {
            addCouponRewardContentView(data)
        } else {
            addCouponContentView(data)
        }
        // Each call cancels the previous animator before starting a new one, so only one pulse
        // runs at a time.
        startHeartBeatAnimation()
    }

    private fun addCouponContentView(data: SuperCouponSwellData) {
        val contentView = SuperCouponSwellContentView(context)
        contentView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        contentView.updateViewWithData(data)
        viewBinding.flCouponContentView.addView(contentView)
    }

    private fun addCouponRewardContentView(data: SuperCouponSwellData) {
        val rewardContentView = SuperCouponSwellRewardContentView(context)
        rewardContentView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        rewardContentView.updateViewWithData(data)
        viewBinding.flCouponContentView.addView(rewardContentView)
    }

    private fun startHeartBeatAnimation() {
        heartBeatValueAnimator?.cancel()
        // Scale runs from 1 to 1.1, so a 100px-wide row peaks at 110px. The first grow starts
        // after 1000 ms, and each grow or shrink then takes 600 ms, giving a 1200 ms beat.
        heartBeatValueAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
            startDelay = 1000
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                (it.animatedValue as Float).let {
                    // Both axes get the same value so the row grows without distortion.
                    viewBinding.llGoSwell.scaleX = it
                    viewBinding.llGoSwell.scaleY = it
                }
            }
            start()
        }
    }

    /**
     * Replaces any earlier callback; calling with no argument clears it.
     */
    fun setClickListener(goSwellBlock: (() -> Unit)? = null) {
        this.goSwellBlock = goSwellBlock
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the reference lets a later initData start a fresh animator.
        heartBeatValueAnimator?.cancel()
        heartBeatValueAnimator = null
    }

}
