/*
 * Shows one wallet summary card with a background image, the wallet name, the personal total and
 * balance rows built from the first card's distribution list. initData shows or hides the whole
 * card depending on whether the PaymentWalletMethod is null. It also stores that method as a tag
 * on the clickable area. The click handler from initViews reads the tag back and passes it to the
 * registered CardViewClickListener, so a click reports the data bound most recently.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentViewWalletAccountPersonalBinding
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout

class PaymentAccountPersonalCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentKTXConstraintLayoutSupportLayout<PaymentViewWalletAccountPersonalBinding,
        PaymentWalletMethod>(context, attrs, defStyleAttr) {

    private var cardViewClickListener : CardViewClickListener? = null

    fun setCardViewClickListener(cardViewClickListener: CardViewClickListener?) {
        this.cardViewClickListener = cardViewClickListener
    }

    override fun createViewBinding(): PaymentViewWalletAccountPersonalBinding {
        return PaymentViewWalletAccountPersonalBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Before initData binds anything the tag is null, so a tap does nothing; with no listener
        // set, the tag is read and then dropped.
        viewBinding.llAccountPersonal.onNoDoubleClickListener {
            it.getTag(R.id.payment_account_personal_view_tag)
                ?.also { it1 -> cardViewClickListener?.onCardViewClick(it1 as PaymentWalletMethod) }
        }
    }

    override fun initData(data: PaymentWalletMethod?) {
        data?.also {
            isVisible = true
            with(viewBinding) {
                ivBg.load(
                    url = it.bgUrl,
                    error = R.drawable.payment_bg_default,
                    placeHolder = R.drawable.payment_bg_default
                )
                llAccountPersonal.setTag(R.id.payment_account_personal_view_tag, it)
                tvAccountTitle.text = it.walletName
                tvTotalAmount.text = it.personalTotalAmount
                // Only cardList[0] supplies the breakdown, so with two cards the second card's
                // balances are not shown; an empty or null list clears the rows.
                val amountInfoList = if (it.cardList.isNullOrEmpty()) {
                    null
                } else {
                    it.cardList[0]?.balanceDistributionList
                }
                updateAmountDesc(amountInfoList)
            }
        } ?: kotlin.run {
            isGone = true
        }
    }

    private fun updateAmountDesc(dataList: List<PaymentWalletMethod.PaymentWalletAmountInfo>?) {
        viewBinding.llAccountAmountDesc.run {
            // Old rows are removed first so that rebinding does not stack duplicates; null entries
            // are skipped by filterNotNull.
            removeAllViews()
            dataList?.filterNotNull()?.forEach {
                addView(PaymentManageWalletAmountView(this@PaymentAccountPersonalCardView.context).apply {
                    updateViewWithData(it)
                })
            }
        }
    }
}
