/*
 * Applies the same VIP styling as the multiple-item delegate, but to a normal coupon item binding:
 * dark label text, white text on a gradient use button and a pale bordered gradient card. The two
 * drawables are owned by this delegate instance, and every drawTheme call reassigns them rather
 * than creating new ones.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponNormalItemViewBinding
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.coupon.Coupon

class SuperCouponVipThemeDelegate2(viewBinding: CouponSuperCouponNormalItemViewBinding) :
    SuperCouponThemeDelegate2(viewBinding) {

    /**
     * Created at construction, so the binding's root context must be available by then; the fill
     * is a top-to-bottom gradient with 10dp corners.
     */
    private val itemBg = shapeDrawable {
        colors = intArrayOf(
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFCF5),
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFEECB),
        )
        orientation = GradientDrawable.Orientation.TOP_BOTTOM
        gradientType = GradientDrawable.LINEAR_GRADIENT
        cornerRadius = dp2px(10f)
        // The converted stroke width is truncated by toInt, so a value under 1 leaves the border
        // zero pixels wide.
        setStroke(
            dp2px(.5f).toInt(),
            ContextCompat.getColor(viewBinding.root.context, R.color.common_color_EFBF95),
        )
    }

    /**
     * Deferred with lazy until the first drawTheme call; the gradient goes left to right with 6dp
     * corners.
     */
    private val btnUseDrawable: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF612A),
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FA2AB3),
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = dp2px(6f)
        }
    }

    /**
     * Sets only text colors and backgrounds and resets nothing, so any property changed by another
     * theme and not touched here keeps its previous value.
     */
    override fun drawTheme(coupon: Coupon) {
        viewBinding.tvCouponTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context, R.color.common_color_572800
            )
        )
        viewBinding.tvCouponPrice.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context, R.color.common_color_572800
            )
        )

        viewBinding.tvCouponPercent.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context, R.color.common_color_572800
            )
        )

        viewBinding.tvCouponRule.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context, R.color.common_color_572800
            )
        )

        viewBinding.tvUseCoupon.background = btnUseDrawable
        viewBinding.tvUseCoupon.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context, R.color.common_color_FFFFFF
            )
        )

        viewBinding.clCouponCard.background = itemBg
    }


}
