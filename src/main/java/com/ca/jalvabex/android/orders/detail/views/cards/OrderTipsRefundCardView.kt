/*
 * Shows a white card with 6dp rounded corners holding a refund tips title and text, and hides the
 * card when there is no tips text. The generic base layout is typed with the generated binding and
 * the data class: createViewBinding inflates the layout into this card, initViews styles it, and
 * initData fills in the two text views or hides the card for each data value.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.ActivityOrdersDetailRefundTipsCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.drawables.createWhiteCornerDrawable
import ca.jalvabex.common.ktx.inflater

class OrderTipsRefundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<ActivityOrdersDetailRefundTipsCardLayoutBinding, OrderTipsRefundCardData>(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this card as their parent.
     */
    override fun createViewBinding() = ActivityOrdersDetailRefundTipsCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        background = createWhiteCornerDrawable(context, dp2px(6f))
        // The padding is 12dp on the left and right and 16dp on the top and bottom.
        setPadding( dp2px(12), dp2px(16), dp2px(12), dp2px(16))
    }

    override fun initData(data: OrderTipsRefundCardData?) {
        // Hidden unless there is refund tips text to show
        data?.takeIf { it.tips.isNotNullOrEmptyOrBlank() }?.let {
            isVisible = true
            viewBinding.tvRefundTipsTitle.text = data.title
            viewBinding.tvRefundTipsAmount.text = data.tips
        } ?: run {
            // This branch covers null data as well as null or blank tips, so a title without tips
            // still hides the card.
            isVisible = false
        }
    }

}
