/*
 * Shows an express-delivery card from a PreOrderExpressDeliveryEntity. A null entity hides the
 * whole card. Otherwise the card shows the title, the description after HTML formatting, and an
 * optional bottom note. Views come from createViewBinding, and data arrives through initData.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.OrderCreateExpressDeliveryEnCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.order.create.PreOrderExpressDeliveryEntity

class OrderCreateEnExpressDeliveryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateExpressDeliveryEnCardViewLayoutBinding, PreOrderExpressDeliveryEntity>(
        context,
        attrs,
        defStyleAttr
    ){

    override fun createViewBinding(): OrderCreateExpressDeliveryEnCardViewLayoutBinding {
        // The layout is inflated with this view as its parent, so its views live directly inside
        // the card.
        return OrderCreateExpressDeliveryEnCardViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {

    }

    override fun initData(data: PreOrderExpressDeliveryEntity?) {
        if (data != null) {
            // Visibility is set back to VISIBLE on every non-null call because an earlier null
            // call may have left the card GONE.
            visibility = VISIBLE
            viewBinding.run {
                tvTitle.text = data.title
                // Only the description goes through getFTHtmlFormatValue; the title and bottom
                // note are set as plain text.
                tvContent.text = data.desc.getFTHtmlFormatValue()
                tvDesc.run {
                    text = data.bottomDesc
                    // The text is assigned before the check, so stale text is always replaced. A
                    // null, empty or blank note collapses the line so it leaves no gap.
                    visibility = if (data.bottomDesc.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
                }
            }
        } else {
            visibility = GONE
        }
    }
}
