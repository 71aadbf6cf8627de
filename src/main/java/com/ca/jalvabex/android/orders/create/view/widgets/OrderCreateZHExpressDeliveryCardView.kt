/*
 * Shows one delivery option card from a PreOrderExpressDeliveryEntity. The base class gets its
 * binding from createViewBinding, and initViews gives the card a fixed selected-style background
 * and vertical padding. initData then fills the text views, or hides the whole card when it is
 * given null.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateExpressDeliveryZhCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.model.order.create.PreOrderExpressDeliveryEntity

/**
 * 中国走跨城快递
 */
class OrderCreateZHExpressDeliveryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderCreateExpressDeliveryZhCardViewLayoutBinding, PreOrderExpressDeliveryEntity>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): OrderCreateExpressDeliveryZhCardViewLayoutBinding {
        return OrderCreateExpressDeliveryZhCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setBackgroundResource(R.drawable.order_create_option_card_bg_shape_selected)
        setPadding(0, 11.dp2px(), 0, 11.dp2px())
    }

    /**
     * Null data collapses the card with GONE so it takes no space. Non-null data sets it visible
     * again, which matters if the same view is reused after being hidden.
     */
    override fun initData(data: PreOrderExpressDeliveryEntity?) {
        data?.let {
            this.visibility = View.VISIBLE
            viewBinding.tvTitle.text = it.title

            // desc goes through getFTHtmlFormatValue, so it can carry formatting markup, while
            // title and bottomDesc are set as plain text.
            viewBinding.tvDesc.text = it.desc.getFTHtmlFormatValue()
            viewBinding.tvBottomDesc.text = it.bottomDesc
            viewBinding.tvBottomDesc.isVisible = it.bottomDesc.isNotNullOrEmptyOrBlank()
        } ?: run {
            this.visibility = View.GONE
        }
    }
}
