/*
 * A 106dp-wide card that renders one daily boost state. initViews styles the card and title
 * backgrounds once. initData picks a theme delegate from boostStatus, and that delegate fills the
 * title, amount, rules, button and expiry from the model. Clicks go to two callbacks that the host
 * sets with setUseCouponClickBlock and setDailyBoostClickBlock. The fields are read only when a
 * tap happens, so the callbacks may be set before or after initData.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperBoostViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.SuperCouponBoostModel

class SuperCouponBoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<CouponSuperBoostViewBinding, SuperCouponBoostModel>(context, attrs, defStyleAttr) {

    /**
     * Receives the model's received coupon when the use button is tapped; while null, taps do
     * nothing.
     */
    private var mUseCouponClickBlock: ((coupon: Coupon) -> Unit)? = null
    /**
     * Receives the model's jump link when the boost entry is tapped.
     */
    private var mDailyBoostClickBlock: ((link: String) -> Unit)? = null

    override fun createViewBinding(): CouponSuperBoostViewBinding =
        CouponSuperBoostViewBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        layoutParams = FrameLayout.LayoutParams(dp2px(106), FrameLayout.LayoutParams.WRAP_CONTENT)
        viewBinding.clCouponCard.background = shapeDrawable {
            setColor(ContextCompat.getColor(this@SuperCouponBoostView.context, R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(12f).toFloat())
        }

        // Title background: a left-to-right pink gradient with a 1dp white stroke and 10dp
        // corners.
        viewBinding.vTopTitleBg.background = shapeDrawable {
            setStroke(dp2px(1f).toInt(), this@SuperCouponBoostView.context.getColor(R.color.common_color_FFFFFF))
            setColors(
                intArrayOf(
                    this@SuperCouponBoostView.context.getColor(R.color.common_color_FF307D),
                    this@SuperCouponBoostView.context.getColor(R.color.common_color_FF41E5)
                )
            )
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(10f).toFloat())
        }
    }

    override fun initData(data: SuperCouponBoostModel?) {
        if (data == null) {
            return
        }
        with(data) {
            // Maps the status strings to a delegate; any other status gives null.
            val dailyBoostThemeDelegate: DailyBoostThemeDelegate? = when (data.boostStatus) {
                "IN_PROGRESS" -> DailyBoostProgressingThemeDelegate(viewBinding)
                "NONE" -> DailyBoostUnstartThemeDelegate(viewBinding)
                "COMPLETED" -> DailyBoostCompletedThemeDelegate(viewBinding)
                else -> null
            }

            // An unknown status returns here, so the view keeps whatever it showed before.
            with(dailyBoostThemeDelegate ?: return) {
                showDailyBoostLottie()
                setTitle()
                setCouponMaxAmount(data)
                setBoostRules(data)
                setUseButton()
                setCouponExpired(data)

                // The tap is dropped when jumpLink is null.
                setBoostLink {
                    data.jumpLink?.let {
                        mDailyBoostClickBlock?.invoke(it)
                    }
                }

                setUseCouponBlock {
                    // The tap is dropped when no coupon has been received.
                    data.receivedCoupon?.run {
                        mUseCouponClickBlock?.invoke(this)
                    }
                }
            }
        }
    }

    fun setUseCouponClickBlock(block: ((coupon: Coupon) -> Unit)?) {
        this.mUseCouponClickBlock = block
    }

    fun setDailyBoostClickBlock(block: ((link: String) -> Unit)?) {
        this.mDailyBoostClickBlock = block
    }
}
