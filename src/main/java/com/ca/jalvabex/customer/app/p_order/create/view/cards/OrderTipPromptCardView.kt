/*
 * Shows a tip text card that hides itself when the bound string is null or blank.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.databinding.OrderCreateTipPromptCardLayotuBinding

class OrderTipPromptCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreateTipPromptCardLayotuBinding, String>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): OrderCreateTipPromptCardLayotuBinding =
        OrderCreateTipPromptCardLayotuBinding.inflate(getInflater(context), this)

    override fun initViews() {
        setPadding(dp2px(10), dp2px(12), dp2px(10), dp2px(12))
    }

    override fun initData(data: String?) {

        // Whitespace-only text such as "  " counts as blank and hides the card, rather than
        // showing an empty box.
        val displayTip = data?.takeIf { it.isNotNullOrEmptyOrBlank() }
        if (displayTip != null) {
            visibility = VISIBLE
            viewBinding.confirmOrderTipsDesc.text = displayTip
        } else {
            visibility = GONE
        }
    }
}
