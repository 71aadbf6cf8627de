/*
 * Shows a white card with a rounded contact-merchant button, an outlined cancel-order button and a
 * prompt badge, and reports taps to one optional listener. The view's viewData holds the merchant
 * phone string. Contact taps pass that string on only when it is not blank, while cancel taps
 * always reach the listener. Until setListener is called, both buttons do nothing.
 */
package com.ca.jalvabex.android.orders.cancel.view

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCancelContactMerchantCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

class OrderCancelContactMerchantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCancelContactMerchantCardViewLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
) {

    private var mOrderCancelContactListener: OrderCancelContactListener? = null


    override fun createViewBinding(): OrderCancelContactMerchantCardViewLayoutBinding {
        return OrderCancelContactMerchantCardViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {

        // This lambda sets a white fill color on the drawable.
        background = shapeDrawable { setColor(context.getCompatColor(R.color.common_color_FFFFFF)) }
        viewBinding.tvContactMerchant.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_13c2c2))
            setCornerRadius(dp2px(34f).toFloat())
        }
        viewBinding.tvCancelOrder.background = shapeDrawable {
            setCornerRadius(dp2px(34f).toFloat())
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_CCCCCC))
        }
        viewBinding.tvContactMerchantPrompt.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FE3810))
            // The eight values are x and y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. The badge gets 10dp on the first three corners and a square bottom-left
            // corner.
            setCornerRadii(
                floatArrayOf(
                    dp2px(10f).toFloat(),
                    dp2px(10f).toFloat(),
                    dp2px(10f).toFloat(),
                    dp2px(10f).toFloat(),
                    dp2px(10f).toFloat(),
                    dp2px(10f).toFloat(),
                    dp2px(0f).toFloat(),
                    dp2px(0f).toFloat(),
                )
            )
        }
        viewBinding.tvCancelOrder.onNoDoubleClickListener {
            mOrderCancelContactListener?.onCancelOrderClick()
        }
        viewBinding.tvContactMerchant.onNoDoubleClickListener {
            // takeIf turns a blank or empty string into null, so a null, "" or "  " viewData
            // produces no callback. A value like "5551234" is passed as the mobile argument.
            val phone = viewData?.takeIf { str -> str.isNotNullOrEmptyOrBlank() }
            if (phone != null) {
                mOrderCancelContactListener?.onContactMerchantClick(phone)
            }
        }
    }

    fun setListener(listener: OrderCancelContactListener) {
        mOrderCancelContactListener = listener
    }

    /**
     * Nothing is rendered from the data here. The phone value is read from viewData only at the
     * moment the contact button is tapped.
     */
    override fun initData(data: String?) {
    }

    interface OrderCancelContactListener {
        fun onCancelOrderClick()
        fun onContactMerchantClick(mobile: String)
    }
}
