/*
 * Applies the normal colour scheme to a super coupon item. drawTheme colours the title, price,
 * percent and rule text, gives the use button a left-to-right gradient background with white text,
 * and puts a white rounded background on the card. Both drawables are built lazily from the root
 * context of the binding the constructor receives. Each is then cached, so every later drawTheme
 * call on this delegate reuses the same instances instead of allocating new ones.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponMultipleItemViewBinding
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.coupon.Coupon
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class SuperCouponNormalThemeDelegate(viewBinding: CouponSuperCouponMultipleItemViewBinding) :
    SuperCouponThemeDelegate(viewBinding) {

    /**
     * The two colour stops run left to right with rounded corners. The drawable is created the
     * first time drawTheme reads it.
     */
    private val btnUseDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FF612A),
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FA2AB3)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = dp2px(6f)
        }
    }

    /**
     * A solid white fill with rounded corners for the card, cached the same way as the button
     * drawable.
     */
    private val itemBgDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF)
            cornerRadius = dp2px(12f)
        }
    }

    /**
     * Price, percent and rule share one colour and the title gets another. Every value is set on
     * each call, so nothing from an earlier binding of these views remains.
     */
    override fun drawTheme(coupon: Coupon) {
        viewBinding.tvCouponTitle.textColor =
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_333333
            )
        viewBinding.tvCouponPrice.textColor =
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FF3333
            )
        viewBinding.tvCouponPercent.textColor =
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FF3333
            )
        viewBinding.tvCouponRule.textColor =
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FF3333
            )
        viewBinding.tvUseCoupon.apply {
            // The same cached drawable instance is assigned on every call.
            backgroundDrawable = btnUseDrawable
            textColor =
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_FFFFFF
                )
        }

        viewBinding.clCouponCard.background = itemBgDrawable

    }
}
