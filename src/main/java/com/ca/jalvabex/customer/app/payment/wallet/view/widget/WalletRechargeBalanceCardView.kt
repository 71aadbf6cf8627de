/*
 * Shows a wallet's name, unit and styled amount on a white rounded card, plus an optional
 * in-store-pay row with a cash-back tag. initViews sets up backgrounds, arrow icons and click
 * handlers. Those handlers read viewData when tapped, so they act on whatever data is held at that
 * moment. initData fills the texts and then decides whether the in-store-pay row and its tag are
 * visible. Taps reach the host only through the listener passed to bindBalanceCardClickListener.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.WalletRechargeBalanceCardViewBinding

class WalletRechargeBalanceCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WalletRechargeBalanceCardViewBinding, WalletRechargeBalanceCardViewModel>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until bindBalanceCardClickListener is called, and taps made before then are
     * dropped.
     */
    private var clickListener: WalletRechargeBalanceCardClickListener? = null

    override fun createViewBinding(): WalletRechargeBalanceCardViewBinding {
        return WalletRechargeBalanceCardViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable radii are in pixels, so the 8dp corner is converted first.
            cornerRadius = 8f.dp2px()
        }
        val binding = viewBinding
        binding.tvTransactionDetails.onNoDoubleClickListener {
            // A missing or blank card id is ignored, so the host never receives an empty id.
            viewData?.walletCardId?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { cardId ->
                clickListener?.onTransactionDetailsClick(cardId)
            }
        }
        binding.tvInStorePayTag.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FE2240))
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The tag is therefore rounded on three corners and square at
            // bottom-left.
            setCornerRadii(
                floatArrayOf(8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 8f.dp2px(), 0f, 0f)
            )
        }
        binding.tvTransactionDetails.apply {
            // setCompoundDrawables draws the drawable at its own bounds, so the 10dp square set
            // here is the drawn size. If the icon is missing, the end drawable is left empty.
            val arrow = context.getCompatDrawable(R.mipmap.ic_arrow_right_black)?.mutate()?.apply {
                setBounds(0, 0, 10.dp2px(), 10.dp2px())
            }
            setCompoundDrawables(null, null, arrow, null)
            compoundDrawablePadding = 4.dp2px()
            isClickable = true
        }
        binding.tvInStorePay.apply {
            val arrow = context.getCompatDrawable(R.mipmap.ic_arrow_right_black)?.mutate()?.apply {
                setBounds(0, 0, 10.dp2px(), 10.dp2px())
            }
            setCompoundDrawables(null, null, arrow, null)
            compoundDrawablePadding = 4.dp2px()
        }
        binding.clInStorePay.onNoDoubleClickListener {
            // This is the same guard as for transaction details: only a non-blank link reaches the
            // listener. The row is also hidden in that case.
            viewData?.inStorePaymentLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let { link ->
                clickListener?.onInStorePayClick(link)
            }
        }
    }

    override fun initData(data: WalletRechargeBalanceCardViewModel?) {
        data?.run {
            viewBinding.tvWalletName.text = walletName
            viewBinding.tvWalletUnit.text = unit
            viewBinding.tvWalletAmount.text = walletAmount
        }
        // This runs even when data is null. It reads viewData rather than data, so the row follows
        // whatever viewData holds.
        initInStorePayLayout()
    }

    fun bindBalanceCardClickListener(clickListener: WalletRechargeBalanceCardClickListener) {
        this.clickListener = clickListener
    }

    private fun initInStorePayLayout() {
        val binding = viewBinding

        val data = viewData
        // The whole row is shown only when a non-blank link exists, which matches the click guard
        // in initViews.
        binding.clInStorePay.visibility = if (data?.inStorePaymentLink.isNotNullOrEmptyOrBlank()) {
            VISIBLE
        } else {
            GONE
        }
        // Texts are set even while hidden, and a null title or cash-back text clears the view's
        // text.
        binding.tvInStorePay.text = data?.inStorePaymentTitle
        binding.tvInStorePayTag.text = data?.cashBackText
        // Blank cash-back text hides the tag, so no empty red badge is shown.
        binding.tvInStorePayTag.visibility = if (data?.cashBackText.isNotNullOrEmptyOrBlank()) {
            VISIBLE
        } else {
            GONE
        }
    }
}
