/*
 * Shows one wallet payment option in a payment method list and refills it from a PaymentMethodInfo
 * each time initData runs. initData sets the plain labels, then calls updateWalletInfo for the
 * wallet block, which calls updateWalletDesc for the balance rows, and finally calls
 * getCheckIconResId to pick the check icon. Because the same view can be bound again, most
 * branches set visibility and click state both ways rather than only on. Clicks leave through
 * viewItemClickListener as walletItemClick or walletQuestionClick, and getCheckIconResId can also
 * call walletDefaultSelected while binding.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import ca.jalvabex.android.common.HtmlCompatV2
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentItemPayListBusinessWalletBinding
import ca.jalvabex.android.payment.dropin.widget.PaymentLabelValueJustifyView
import ca.jalvabex.android.payment.model.response.pay.PaymentMethodInfo
import ca.jalvabex.android.payment.model.response.pay.PaymentPayWalletMethod

class PaymentMethodWalletItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PaymentMethodBaseItemView<PaymentItemPayListBusinessWalletBinding, PaymentMethodInfo, PaymentMethodInfo>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): PaymentItemPayListBusinessWalletBinding =
        PaymentItemPayListBusinessWalletBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // A color resource loaded through getDrawable becomes a plain color background.
        background = ActivityCompat.getDrawable(context, R.color.payment_color_FFFFFF)
        setPadding(0, 0, 0, 16.dp2px())
        // The row reports viewData as it is at click time, not the object last passed to initData,
        // and does nothing while viewData is null.
        viewBinding.rlWallet.onNoDoubleClickListener {
            viewData?.let {
                viewItemClickListener?.walletItemClick(it)
            }
        }
    }


    /**
     * A null item changes nothing, so the row keeps whatever an earlier bind put there.
     */
    override fun initData(data: PaymentMethodInfo?) {
        data?.let {
            viewBinding.apply {
                tvCardTitle.text = it.displayName
                paymentItemDesc.text = it.descLabel
                paymentItemDiscount.text = it.discountLabel
                // Description and discount texts are always assigned, even when null, but the
                // random discount line is hidden when its label is null or empty.
                if (it.randomDiscountLabel.isNullOrEmpty()) {
                    paymentItemRandomDiscount.visibility = View.GONE
                } else {
                    paymentItemRandomDiscount.visibility = View.VISIBLE
                    paymentItemRandomDiscount.text = it.randomDiscountLabel
                }

                updateWalletInfo(it)

                paymentItemLogo.load(it.icon)

                // This runs last, and getCheckIconResId may notify the listener as a side effect.
                paymentItemCheckBox.setImageResource(getCheckIconResId(it))
            }
        }
    }

    /**
     * A checked item that needs supplementary input gets the default-selected icon and fires
     * walletDefaultSelected on every bind. Any other item, including a checked one that needs
     * nothing, is compared with == against the view model's selected method. For example,
     * isChecked true with needSupplementary false falls through to that comparison.
     */
    @DrawableRes
    private fun getCheckIconResId(item: PaymentMethodInfo): Int {
        if (item.isChecked && item.needSupplementary()) {
            viewItemClickListener?.walletDefaultSelected(item)
            return R.drawable.payment_ic_default_selected
        } else {
            if (item == selPaymentMethodItemViewModel?.selectPaymentMethod) {
                return paymentMethodSelectedIcon
            }
            return paymentMethodUnSelectedIcon
        }
    }

    private fun updateWalletInfo(paymentMethodInfo: PaymentMethodInfo) {
        viewBinding.apply {
            // Without jalvabexPayDetail, the whole card info block is hidden and no wallet fields
            // are touched.
            val walletInfo = paymentMethodInfo.jalvabexPayDetail
            if (walletInfo != null) {
                tvWalletAmount.text = walletInfo.availBalance
                paymentCardInfo.visibility = View.VISIBLE
                paymentItemName.text = walletInfo.walletTitle
                tvWalletType.text = walletInfo.walletTypeLabel
                // Text and background colors are applied only when non-blank, so a blank value
                // keeps the color from a previous bind.
                if (walletInfo.walletTextColor.isNotNullOrEmptyOrBlank()) {
                    tvWalletType.setTextColor(walletInfo.walletTextColor.color())
                }
                if (walletInfo.walletBgColor.isNotNullOrEmptyOrBlank()) {
                    (tvWalletType.background as? GradientDrawable)?.apply {
                        this.setColor(walletInfo.walletBgColor.color())
                    }
                }
                if (paymentMethodInfo.additionalRemark.isNotNullOrEmptyOrBlank()) {
                    tvDes.visibility = View.VISIBLE
                    tvDes.text = HtmlCompatV2.fromHtml(paymentMethodInfo.additionalRemark, 0)
                } else {
                    tvDes.visibility = View.GONE
                }
                // The sequence holds only payPopup, so promptInfo is payPopup or null.
                sequenceOf(
                    walletInfo.payPopup
                ).filterNotNull().firstOrNull().let { promptInfo ->
                    if (promptInfo != null) {
                        ivWalletQuestion.visibility = View.VISIBLE
                        // The icon and the badge both open the same popup.
                        ivWalletQuestion.onNoDoubleClickListener {
                            viewItemClickListener?.walletQuestionClick(promptInfo)
                        }
                        tvWalletType.onNoDoubleClickListener {
                            viewItemClickListener?.walletQuestionClick(promptInfo)
                        }
                    } else {
                        // Listeners from a previous bind are removed from the badge when the
                        // icon is hidden.
                        ivWalletQuestion.visibility = View.GONE
                        tvWalletType.setOnClickListener(null)
                        tvWalletType.isClickable = false
                    }
                }
                updateWalletDesc(walletInfo, paymentMethodInfo)
            } else {
                paymentCardInfo.visibility = View.GONE
            }
        }
    }

    private fun updateWalletDesc(
        walletInfo: PaymentPayWalletMethod,
        paymentMethodInfo: PaymentMethodInfo
    ) {
        // A USER wallet rebuilds its rows from amountBalanceInfoList, skipping null entries. It
        // clears any click listener a non-USER bind set. A null list leaves the container visible
        // but empty.
        if (walletInfo.walletType == "USER") {
            viewBinding.llWalletDes.removeAllViews()
            viewBinding.llWalletDes.visibility = View.VISIBLE
            viewBinding.llWalletDes.setOnClickListener(null)
            viewBinding.llWalletDes.isClickable = false
            walletInfo.amountBalanceInfoList?.filterNotNull()?.forEach {
                viewBinding.llWalletDes.addView(PaymentMethodWalletAmountView(context).apply {
                    this.updateViewWithData(it)
                })
            }
        } else {
            // Non-USER wallets hide llWalletDes when there is no balance list.
            if (walletInfo.balanceList.isNullOrEmpty()) {
                // Hiding here does not remove old rows or the old click listener.
                viewBinding.llWalletDes.visibility = View.GONE
            } else {
                viewBinding.llWalletDes.visibility = View.VISIBLE
                viewBinding.llWalletDes.removeAllViews()
                // Adds one label/value row per balance entry, each with a top padding of 6.
                walletInfo.balanceList?.forEach { balanceInfo ->
                    viewBinding.llWalletDes.addView(PaymentLabelValueJustifyView.Builder().setContext(context)
                        .setLabel(balanceInfo.balanceTitle).setValue(balanceInfo.balanceLabel).setPaddingTop(6)
                        .build())
                }
                // Tapping the balance rows reports the paymentMethodInfo passed in here, not
                // viewData.
                viewBinding.llWalletDes.onNoDoubleClickListener {
                    viewItemClickListener?.walletItemClick(paymentMethodInfo)
                }
            }
        }
    }
}
