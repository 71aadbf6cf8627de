/*
 * Draws the coupon exchange entry. It inflates its layout, then reads an integer view type from
 * the XML attributes and uses it to colour the text, the arrow tint and the rounded, outlined
 * background. The type is read only once, in initViews, and initData does nothing, so the look
 * does not change after the view is created.
 */
package com.ca.jalvabex.coupon.list.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.ViewCouponExchangeLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import ca.jalvabex.common.ktx.shapeDrawable
import org.jetbrains.anko.textColor

class CouponsExchangeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<ViewCouponExchangeLayoutBinding, Void>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): ViewCouponExchangeLayoutBinding {
        return ViewCouponExchangeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {

        // The type falls back to 0 when no attributes are given or the attribute is not set. The
        // TypedArray is recycled as soon as the value is read, as Android requires.
        val viewType = if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponCodeExchangeView, 0, 0)
            val viewType = typedArray.getInt(R.styleable.CouponCodeExchangeView_couponCodeExchangeViewType, 0)
            typedArray.recycle()
            viewType
        } else {
            0
        }
        initViewType(viewType)
    }

    private fun initViewType(viewType: Int = 0) {
        viewBinding.apply {
            // Only type 1 selects the first colour set, and 0 or any other value gets the second.
            // Both sets use a 6dp corner radius and a 1dp stroke.
            if (viewType == 1) {
                tvAlter.textColor = ContextCompat.getColor(context, R.color.common_color_12BABA)
                ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_12BABA))
                background = shapeDrawable {
                    cornerRadius = 6.00f.dp2px().toFloat()
                    setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_A2F6F6))
                    setColor(ContextCompat.getColor(context, R.color.common_color_F6FEFE))
                }
            } else {
                tvAlter.textColor = ContextCompat.getColor(context, R.color.common_color_C28610)
                ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_C28610))
                background = shapeDrawable {
                    cornerRadius = 6.00f.dp2px().toFloat()
                    setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_FFDC99))
                    setColor(ContextCompat.getColor(context, R.color.common_color_FFFAF1))
                }
            }
        }
    }

    override fun initData(data: Void?) {
    }
}
