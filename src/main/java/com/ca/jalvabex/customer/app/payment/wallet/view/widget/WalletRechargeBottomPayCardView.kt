/*
 * Bottom bar with a recharge button and an optional agreement row. The bound string decides
 * whether the row is visible, and it is also the value passed to LinkSkipActivityManager when the
 * row is tapped. The recharge button only runs the block given to setPayClickBlock, so the host
 * owns the pay action.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.WalletRechargeBottomPayCardViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class WalletRechargeBottomPayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WalletRechargeBottomPayCardViewBinding, String>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): WalletRechargeBottomPayCardViewBinding {
        return WalletRechargeBottomPayCardViewBinding.inflate(context.getInflater(), this)
    }

    /**
     * Null until setPayClickBlock is called. Passing null clears it, after which button taps do
     * nothing.
     */
    private var onPayClickBlock: (() -> Unit)? = null

    override fun initViews() {
        // Padding is 15dp left, 12dp top, 15dp right and 15dp bottom.
        setPadding(15.dp2px(), 12.dp2px(), 15.dp2px(), 15.dp2px())
        val binding = viewBinding
        binding.llAgreement.onNoDoubleClickListener {
            // viewData is read at tap time rather than captured when the view is set up.
            LinkSkipActivityManager.skipActivity(context, viewData)
        }
        binding.tvWalletRecharge.onNoDoubleClickListener {
            onPayClickBlock?.invoke()
        }
    }

    override fun initData(data: String?) {
        val binding = viewBinding
        // Null, empty or blank data hides the agreement row entirely, so it cannot be tapped.
        val visibility = if (data.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        binding.llAgreement.visibility = visibility
    }

    fun setPayClickBlock(block: (() -> Unit)?) {
        onPayClickBlock = block
    }
}
