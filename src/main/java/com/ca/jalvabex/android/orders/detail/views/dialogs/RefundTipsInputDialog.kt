/*
 * Shows a centered popup where the user types a tip refund amount, checks it against a range and
 * hands the accepted value to a listener. initView fills in the currency, hint, prefilled value
 * and order-tip description, and wires up the save button. Save parses the text and compares it
 * with a lower bound (minAmount, or 0) and an upper bound (maxAmount if not blank, otherwise
 * orderTips). Only a value inside that range is reported and closes the dialog. The listener must
 * be registered before save is pressed, or an accepted value is dropped silently.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.DialogRefundTipsInputLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RefundTipsInputDialog(
    context: Context,
    private val orderTips: String?,
    private val inputTips: String?,
    private val currency: String,
    private val minAmount: String?,//最小输入金额，为空时默认最小值为0
    private val maxAmount: String?//最大金额，为空时取订单里tips的值
) : CustomCenterDialog(context) {

    /**
     * Optional callback; when it is null a valid save still dismisses the dialog without reporting
     * anything.
     */
    private var mOnSavedListener: OnSavedListener? = null

    /**
     * Created on first access, so the binding is made from popupImplView only when initView first
     * touches it.
     */
    private val viewBinding by lazy {
        DialogRefundTipsInputLayoutBinding.bind(popupImplView)
    }

    fun setOnSavedListener(listener: OnSavedListener) {
        this.mOnSavedListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_refund_tips_input_layout
    }

    /**
     * takeIf drops a blank maxAmount so it falls back to orderTips, e.g. maxAmount "  " with
     * orderTips "5.00" yields "5.00"; null only when both are absent.
     */
    private fun getMaxAmountWrapper(): String? {
        return maxAmount?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: orderTips
    }

    override fun initView() {
        viewBinding.run {
            tvCurrency.text = currency
            etAmountInput.hint =
                context.getString(R.string.orders_refund_tip_input_dialog_hint_regex, minAmount, getMaxAmountWrapper())

            etAmountInput.setText(inputTips)
            // Places the cursor after the prefilled text, or at 0 when nothing is prefilled.
            etAmountInput.setSelection(inputTips?.length ?: 0)
            tvOrderTipDesc.text =
                context.getString(R.string.orders_refund_tip_input_dialog_desc_regex, currency, orderTips)
            tvSave.onNoDoubleClickListener {
                // Non-numeric text becomes null; an unparseable upper bound becomes
                // Double.MAX_VALUE, so with no usable maxAmount or orderTips only the lower bound
                // applies.
                val amount = etAmountInput.text.toString().toDoubleOrNull()
                val minA = minAmount?.toDoubleOrNull() ?: 0.0
                val maxA = getMaxAmountWrapper()?.toDoubleOrNull() ?: Double.MAX_VALUE

                // The null check runs first so the comparisons see a real number, and each failing
                // branch returns before dismissDialog, keeping the dialog open for correction.
                when {
                    amount == null -> {
                        context.showToast(R.string.order_confirm_order_input_tips)
                        return@onNoDoubleClickListener
                    }
                    amount < minA -> {
                        context.showToast(
                            context.getString(R.string.order_confirm_tip_input_min_error, currency, minAmount)
                        )
                        return@onNoDoubleClickListener
                    }
                    amount > maxA -> {
                        context.showToast(
                            context.getString(R.string.order_confirm_tip_input_max_error, currency, getMaxAmountWrapper())
                        )
                        return@onNoDoubleClickListener
                    }
                    else -> mOnSavedListener?.onSaved(DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(amount))
                }
                dismissDialog()
            }
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        return super.configXPopup(builder?.apply {
            enableDrag(false) //是否可以拖拽
            dismissOnTouchOutside(true) //触摸外部是否可以销毁弹窗
            dismissOnTouchOutside(true)
            autoOpenSoftInput(true)
        })
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setOnSavedListener.
     */
    fun interface OnSavedListener {
        fun onSaved(amount: String)
    }
}
