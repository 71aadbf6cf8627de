/*
 * Shows a coupon's rule text, action button and tips line, and hides the whole card when the
 * coupon should show an unavailability reason. initData is the entry point: it passes the coupon
 * to initRuleLayout, initButton and initIntegral in turn, and each one toggles views in the
 * binding. The arrow icon's selected state is the state they share. Tapping the rule area flips it
 * and copies it onto the coupon, and changeRuleTextMaxLines reads it to expand or collapse the
 * rule text. Button taps reach the listener only when the coupon reports it can be used.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.gone
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.common.visible
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponListItemRuleAndButtonCardLayoutBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.coupon.module.getCardRuleContent
import com.ca.jalvabex.coupon.module.isShowSkipButton
import com.ca.jalvabex.model.coupon.Coupon

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class CouponListItemRuleAndButtonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListItemRuleAndButtonCardLayoutBinding, CouponListItemRuleAndButtonCardModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): CouponListItemRuleAndButtonCardLayoutBinding {
        return CouponListItemRuleAndButtonCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        //点击切换Rule区域的高度
        viewBinding.clRuleContent.onNoDoubleClickListener {
            // The flip has to happen before changeRuleTextMaxLines runs, because that method reads
            // isSelected. The new state is also stored on the bound coupon, not just on the view.
            viewBinding.ivCouponsArrow.isSelected = !viewBinding.ivCouponsArrow.isSelected
            viewData?.data?.setCouponRuleSelected(viewBinding.ivCouponsArrow.isSelected)
            changeRuleTextMaxLines()
        }
        //点击按钮
        viewBinding.tvUseCoupon.onNoDoubleClickListener {
            viewData?.data?.let {
                // Taps on a coupon that cannot be used are dropped silently. A null listener also
                // turns the tap into a no-op.
                if (it.isCouponCanUse()) {
                    listener?.onClick(it)
                }
            }
        }
    }

    private fun changeRuleTextMaxLines() {
        // Selected means expanded: the rule text gets unlimited lines and the extra text is shown.
        // Otherwise the rule text is cut to one line and the extra text is removed from layout.
        if (viewBinding.ivCouponsArrow.isSelected) {
            viewBinding.tvCouponRule.maxLines = Int.MAX_VALUE
            viewBinding.tvCouponRuleMore.visible()
        } else {
            viewBinding.tvCouponRule.maxLines = 1
            viewBinding.tvCouponRuleMore.gone()
        }
    }

    override fun initData(data: CouponListItemRuleAndButtonCardModel?) {
        // The card is hidden if the model is null, if its coupon is null, or if the coupon shows
        // an unavailability reason. It is made visible again explicitly because an earlier bind
        // may have hidden it.
        data?.data?.takeIf { !it.isShowUnavailabilityReason() }?.let { coupon ->
            visible()
            initRuleLayout(coupon)
            initButton(coupon , data.enableSelected)
            initIntegral(coupon  , data.enableSelected)
        } ?: gone()
    }

    /**
     * 初始化Rule层数据
     */
    private fun initRuleLayout(coupon: Coupon) {
        viewBinding.run {
            if (coupon.isShowRules()) {
                clRuleContent.visible()
                // The expansion state comes from the coupon and is applied before the texts are
                // filled in.
                ivCouponsArrow.isSelected = coupon.isExpandCouponRules()
                changeRuleTextMaxLines()
                val contentPair = coupon.getCardRuleContent()
                tvCouponRule.text = contentPair.first
                tvCouponRuleMore.text = contentPair.second
                tvSuperSwelled.text = coupon.card?.upgradeCoupon?.upgradedDesc
                tvSuperSwelled.isVisible = coupon.card?.upgradeCoupon?.upgradedDesc.isNotNullOrEmptyOrBlank()
                // The first text of the pair decides whether the group shows at all, so a blank
                // first text hides the rule group even when the second text has content.
                groupCouponLayout.isVisible = contentPair.first.isNotNullOrEmptyOrBlank()
            } else {
                clRuleContent.gone()
            }
        }

    }


    private fun initButton(coupon: Coupon , enableSelected: Boolean) {
        // The colour reads the bound viewData rather than the coupon parameter. It uses the warm
        // colour only when both VIP checks return true, and white in every other case, including
        // null data.
        viewBinding.tvUseCoupon.textColor = if (viewData?.data?.isVipCoupon() == true
                && viewData?.data?.couponItemType?.isVipCouponStyle() == true) ContextCompat.getColor(context, R.color.common_color_FFE9D6) else ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        // With enableSelected, the button needs a swell flag and a skip button. Without it, only
        // the skip button is needed. For example, a coupon with a skip button but neither swell
        // flag shows the button only when enableSelected is false.
        when {
            enableSelected -> {
                when {
                    (coupon.isShowSwellArrow() || coupon.isPointSwellCoupon())  && coupon.isShowSkipButton() -> {
                        viewBinding.tvUseCoupon.visible()
                        viewBinding.tvUseCoupon.text = coupon.button!!.description
                        // Whether the arrow shows depends on the button's own flags, not on the
                        // coupon-level checks above.
                        showLottieArrowView(coupon.button!!.isShowSwellArrow || coupon.button!!.isPointSwellCoupon)
                    }
                    else -> {
                        viewBinding.tvUseCoupon.gone()
                        showLottieArrowView(false)
                    }
                }
            }
            else -> {
                viewBinding.run {
                    if (coupon.isShowSkipButton()) {
                        tvUseCoupon.visible()
                        tvUseCoupon.text = coupon.button!!.description
                        showLottieArrowView(coupon.button!!.isShowSwellArrow || coupon.button!!.isPointSwellCoupon)
                    } else {
                        tvUseCoupon.gone()
                        showLottieArrowView(false)
                    }
                }
            }
        }

    }

    /**
     * Both gradients are built lazily, once per view, on first use. This one takes its colours
     * from the application context, while goToUseDrawable uses the view's context.
     */
    private val deexpansionDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FF612A),
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FA2AB3)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = 6f.dp2px()
        }
    }
    private val goToUseDrawable by lazy {
        shapeDrawable {
            cornerRadius = 6f.dp2px()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FB4E44),
                ContextCompat.getColor(context, R.color.common_color_FF6600)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
        }
    }

    /**
     * Showing the arrow also plays its animation and applies the deexpansion gradient. Hiding it
     * cancels the animation so it does not keep running while gone, and switches to the go-to-use
     * gradient.
     */
    private fun showLottieArrowView(isShow: Boolean) {
        if (isShow) {
            viewBinding.lottSwellArrow.visible()
            viewBinding.lottSwellArrow.playAnimation()
            viewBinding.tvUseCoupon.backgroundDrawable = deexpansionDrawable
        } else {
            viewBinding.lottSwellArrow.gone()
            viewBinding.lottSwellArrow.cancelAnimation()
            viewBinding.tvUseCoupon.backgroundDrawable = goToUseDrawable
        }

    }

    private fun initIntegral(coupon: Coupon , enableSelected: Boolean) {
        // Tips show only when they are non-blank. With enableSelected, isShowSwellArrow must also
        // be true, so tips on a non-swell coupon are hidden in that mode.
        if (enableSelected){
            coupon.button?.tips
                ?.takeIf { tips -> tips.isNotNullOrEmptyOrBlank() && coupon.isShowSwellArrow() }
                ?.let {
                    viewBinding.tvNeedIntegralCount.visible()
                    viewBinding.tvNeedIntegralCount.text = it
                } ?: viewBinding.tvNeedIntegralCount.gone()
        }else{
            coupon.button?.tips
                ?.takeIf { tips -> tips.isNotNullOrEmptyOrBlank() }
                ?.let {
                    viewBinding.tvNeedIntegralCount.visible()
                    viewBinding.tvNeedIntegralCount.text = it
                } ?: viewBinding.tvNeedIntegralCount.gone()
        }

    }

    /**
     * When this is null, button taps do nothing.
     */
    var listener: OnCouponsItemButtonClickListener? = null

    fun setCouponsItemButtonClickListener(listener: OnCouponsItemButtonClickListener) {
        this.listener = listener
    }

    /**
     * Being a fun interface, it can be passed as a lambda to setCouponsItemButtonClickListener.
     */
    fun interface OnCouponsItemButtonClickListener {
        fun onClick(coupon: Coupon)
    }

}
