/*
 * Shows a white card with a rounded confirm area for requesting a refund, plus an amount label
 * that may be hidden. initData puts the given string into the amount text when it is not blank and
 * hides that text otherwise. Taps on the confirm area go to the listener set by setListener, if
 * there is one.
 */
package com.ca.jalvabex.android.orders.cancel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCancelRequestRefundCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

class OrderCancelRefundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderCancelRequestRefundCardViewLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Stays null until setListener is called, so taps before then are ignored.
     */
    private var mOrderCancelRefundListener: OrderCancelRefundListener? = null


    override fun createViewBinding(): OrderCancelRequestRefundCardViewLayoutBinding {
        return OrderCancelRequestRefundCardViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // This lambda sets a solid white fill on the drawable.
        background = shapeDrawable { setColor(context.getCompatColor(R.color.common_color_FFFFFF)) }
        viewBinding.confirmLayout.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_13c2c2))
            setCornerRadius(dp2px(34f).toFloat())
        }

        viewBinding.confirmLayout.onNoDoubleClickListener { mOrderCancelRefundListener?.onRequestRefundClick() }
    }

    override fun initData(data: String?) {
        // For example, "12.50" is shown and made visible. A null or "  " value falls through to
        // the elvis branch, which sets GONE so the label takes no space.
        data?.takeIf {it.isNotNullOrEmptyOrBlank()}?.let {
            viewBinding.orderAmountTv.text = it
            viewBinding.orderAmountTv.visibility = View.VISIBLE
        } ?: viewBinding.orderAmountTv.setVisibility(View.GONE)
    }

    fun setListener(listener: OrderCancelRefundListener) {
        mOrderCancelRefundListener = listener
    }

    interface OrderCancelRefundListener {
        fun onRequestRefundClick()
    }
}
