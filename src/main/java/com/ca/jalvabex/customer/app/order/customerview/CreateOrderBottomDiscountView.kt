/*
 * Renders a tinted strip with an HTML-formatted discount message and an optional arrow; while the
 * arrow is shown, tapping anywhere on the strip forwards its coupon to a listener. Overrides of
 * the base class supply the binding (createViewBinding), the fixed padding, background, arrow and
 * click handling (initViews), and the binding of each CreateOrderBottomDiscountViewModel
 * (initData).
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity
import com.ca.jalvabex.customer.databinding.ConfirmOrderBottomDiscountViewBinding

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

/**
 * Confirm order.
 */
class CreateOrderBottomDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): KTXSupportConstraintLayout<ConfirmOrderBottomDiscountViewBinding, CreateOrderBottomDiscountViewModel>(
    context, attrs, defStyleAttr) {

        override fun createViewBinding(): ConfirmOrderBottomDiscountViewBinding {
            return ConfirmOrderBottomDiscountViewBinding.inflate(context.getInflater(), this)
        }

        private var clickListener: BottomDiscountClickListener? = null

        override fun initViews() {
            verticalPadding = dp2px(8)
            horizontalPadding = dp2px(12)

            // The click handler covers the whole view and reads viewData at tap time, so it
            // forwards the coupon only while the current data shows the arrow; a null flag counts
            // as no arrow.
            onNoDoubleClickListener {
                if (viewData?.isShowArrowIcon == true){
                    clickListener?.onClick(viewData?.coupon)
                }
            }

            background = shapeDrawable {
                setColor(context.getCompatColor(R.color.common_color_FFF0ED))
            }

            // mutate gives this drawable its own state, so the tint does not change other uses of
            // the same resource.
            viewBinding.ivDiscountArrow.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_arrow_right_more)
                    ?.mutate()
                    ?.apply {
                        setTint(
                            androidx.core.content.ContextCompat.getColor(
                                context,
                                R.color.common_color_FE4A26
                            )
                        )
                        setBounds(0, 0, dp2px(10), dp2px(10))
                    }
            )
        }

        override fun initData(data: CreateOrderBottomDiscountViewModel?) {

            // Null data, or a description that fails isNotNullOrEmptyOrBlank, hides the whole view
            // and skips the text and arrow updates.
            if (data == null || !data.discountDesc.isNotNullOrEmptyOrBlank()){
                visibility = View.GONE
                return
            }

            visibility = View.VISIBLE

            viewBinding.tvDiscountContent.text = data.discountDesc?.getFTHtmlFormatValue()

            // Only an explicit true shows the arrow; false and null hide it, which matches the
            // click check in initViews.
            viewBinding.ivDiscountArrow.visibility = if (data.isShowArrowIcon == true){
                View.VISIBLE
            }else{
                View.GONE
            }

        }

        /**
         * This replaces any earlier listener; until one is set, taps do nothing.
         */
        fun setOnBottomDiscountClickListener(listener: BottomDiscountClickListener){
            this.clickListener = listener
        }

        interface BottomDiscountClickListener {
            fun onClick(coupon: OrderCouponInfoEntity?)
        }
}
