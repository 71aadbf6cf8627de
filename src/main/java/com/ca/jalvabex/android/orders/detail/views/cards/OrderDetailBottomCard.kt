/*
 * Bottom bar of the order detail screen, with a description and one action button that starts
 * either a difference payment or an online payment. initData fills the texts from the bean, or
 * hides the bar when the bean is null. The button's click reads the current viewData to decide
 * which OnPayButtonClickListener method to call.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ca.jalvabex.android.order.databinding.OrderDetailBottomCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowLinearLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.order.detail.OrderDetailBottomCardBean

class OrderDetailBottomCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportShadowLinearLayout<OrderDetailBottomCardLayoutBinding, OrderDetailBottomCardBean>(
    context,
    attrs, defStyleAttr
) {
    /**
     * Null until setOnPayButtonClickListener is called; button clicks do nothing while it is null.
     */
    private var mClickListener: OnPayButtonClickListener? = null

    fun setOnPayButtonClickListener(listener: OnPayButtonClickListener) {
        this.mClickListener = listener
    }

    override fun createViewBinding(): OrderDetailBottomCardLayoutBinding {
        return OrderDetailBottomCardLayoutBinding.inflate(
            context.getInflater(), this
        )
    }

    override fun initViews() {
        // Lays out the description and the button in one row, centred vertically.
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        viewBinding.optionButton.onNoDoubleClickListener {
            viewData?.let {
                // The difference-payment case is checked first; a bean that matches neither case
                // makes the click do nothing, as does a null viewData.
                if (it.isPayDiff()) {
                    mClickListener?.onPayDiff()
                } else if (it.isPayOnline()) {
                    mClickListener?.onPayOnline()
                }
            }

        }
    }

    override fun initData(data: OrderDetailBottomCardBean?) {
        data?.let {
            this.visibility = View.VISIBLE
            this.viewBinding.title.text = it.getDescTextStr()
            // The button label comes from the bean, while the click action depends on the bean's
            // payment checks.
            this.viewBinding.optionButton.text = it.buttonTitle
        } ?: run {
            this.visibility = View.GONE
        }
    }

    interface OnPayButtonClickListener {
        fun onPayDiff()
        fun onPayOnline()
    }
}
