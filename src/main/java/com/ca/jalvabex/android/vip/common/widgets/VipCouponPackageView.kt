/*
 * Renders one coupon package from a VipCouponInfoData: a discount and a count, both built with two
 * text sizes, a list of rules, and a margin around ivMulti that depends on the coupon's figures.
 * All sizes come from mStyle, a VipCouponPackageViewStyle that setStyleSize replaces. The left
 * padding and the rules text size change at once, but the two texts and the margin only pick up a
 * new style on the next initData, so setStyleSize should be called before it. A null coupon hides
 * the view.
 */
package com.ca.jalvabex.android.vip.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipCommonCouponPackageItemLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.vip.common.getCouponNum
import com.ca.jalvabex.android.vip.common.getDisplayPrice
import com.ca.jalvabex.model.vip.VipCouponInfoData
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalPadding

class VipCouponPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipCommonCouponPackageItemLayoutBinding, VipCouponInfoData>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Holds the defaults until setStyleSize is called; initData and setXMargin read it.
     */
    private var mStyle: VipCouponPackageViewStyle = VipCouponPackageViewStyle()

    override fun createViewBinding(): VipCommonCouponPackageItemLayoutBinding =
        VipCommonCouponPackageItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(6f).toFloat()
            color = ContextCompat.getColor(context, R.color.common_color_FFE5B4)
        }
    }

    fun setStyleSize(style: VipCouponPackageViewStyle) {
        mStyle = style
        viewBinding.clLeftContainer.verticalPadding = style.leftVerticalPadding
        viewBinding.tvCouponsRules.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.rightTextSize)
    }

    override fun initData(data: VipCouponInfoData?) {
        viewBinding?.apply {
            data?.let {
                visibility = VISIBLE
                // Both texts are built from the same small and big sizes of the current style.
                viewBinding.tvCouponDiscount.text = it.getDisplayPrice(
                    mStyle.leftSmallTextSize, mStyle.leftBigTextSize
                )
                viewBinding.tvCouponsNum.text = it.getCouponNum(
                    mStyle.leftSmallTextSize,
                    mStyle.leftBigTextSize,
                    context.getString(R.string.vip_detail_coupons_unit)
                )
                // With null or empty rules the text is cleared, so a reused view does not keep the
                // previous coupon's rules.
                if (!it.rules.isNullOrEmpty()) {
                    // One rule per line, skipping null entries
                    viewBinding.tvCouponsRules.text = it.rules?.filterNotNull()?.joinToString("\n")
                } else {
                    viewBinding.tvCouponsRules.text = ""
                }

                setXMargin(it)
            } ?: run {
                visibility = GONE
            }
        }
    }

    /**
     * Sets both the left and right margins of ivMulti through Anko's horizontalMargin; nothing
     * changes when its layout params are not ConstraintLayout.LayoutParams.
     */
    private fun setXMargin(data: VipCouponInfoData) {
        if (viewBinding.ivMulti.layoutParams is ConstraintLayout.LayoutParams) {
            (viewBinding.ivMulti.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalMargin = if (data.isPercent()) {
                    mStyle.leftXSmallHorizontalMargin
                } else {
                    // The big margin is used only when both figures are one character long. For
                    // example, fixed "5" with quantity "3" gives leftXBigHorizontalMargin
                    // (dp2px(16) by default), while fixed "50" or a null quantity falls back to
                    // the small margin (dp2px(6)).
                    if (data.fixed?.length == 1 && data.quantity?.length == 1) {
                        mStyle.leftXBigHorizontalMargin
                    } else {
                        mStyle.leftXSmallHorizontalMargin
                    }
                }
            }
        }
    }
}
