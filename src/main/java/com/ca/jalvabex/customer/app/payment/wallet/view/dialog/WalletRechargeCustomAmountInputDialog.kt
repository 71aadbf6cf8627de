/*
 * Shows a centered dialog where the user types a wallet recharge amount that is checked against
 * the bounds in RechargeCustomAmountViewModel. initView wires everything once: it prefills the
 * field from the model's amount, builds the hint from the currency-prefixed bounds, and refreshes
 * the cash-back line on edits that parse as numbers. The right button sends the current text to
 * confirmAmount. That method either marks the input with an error message and the stroked
 * background, or passes the trimmed text to confirmClickBlock and closes. Any later edit clears
 * the error state.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.user.WalletCashBackRule
import com.ca.jalvabex.model.user.getCashBackText
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.edittext.MoneyEditText

/**
 * Wallet充值自定义金额 Dialog
 */
class WalletRechargeCustomAmountInputDialog(
    context: Context,
    private val amountViewModel: RechargeCustomAmountViewModel,
    private val confirmClickBlock: ((inputAmount: String) -> Unit)?,
) : CustomCenterDialog(context) {

    override fun getLayoutId(): Int = R.layout.wallet_recharge_custom_input_dialog_layout

    /**
     * The plain rounded background for the input row. It is lazy, so it is built on first use and
     * then reused each time an edit clears an error.
     */
    private val normalInputBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_F4F4F4))
            cornerRadius = 4F.dp2px()
        }
    }

    /**
     * Has the same fill and corners as the normal background, plus a 1dp stroke. It is swapped in
     * whenever confirmAmount rejects the input.
     */
    private val errorInputBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_F4F4F4))
            setStroke(
                1.dp2px(),
                ContextCompat.getColor(context, R.color.common_color_FE2240)
            )
            cornerRadius = 4F.dp2px()
        }
    }

    override fun initView() {
        val llAmountInput = findViewById<LinearLayout>(R.id.ll_amount_input)
        llAmountInput.background = normalInputBgDrawable
        val tvErrorDesc = findViewById<AppCompatTextView>(R.id.tv_error_desc)
        tvErrorDesc.visibility = View.GONE

        val etAmountInput = findViewById<MoneyEditText>(R.id.et_amount_input)

        findViewById<AppCompatTextView>(R.id.tv_currency).text = amountViewModel.currency

        // The text is read at click time, so confirmAmount checks what the field holds now, not
        // the preset amount.
        findViewById<AppCompatTextView>(R.id.btn_right).onNoDoubleClickListener {
            val inputAmount = etAmountInput.text.toString()
            confirmAmount(inputAmount, tvErrorDesc, llAmountInput)
        }
        findViewById<View>(R.id.btn_left).onNoDoubleClickListener {
            dismissDialog()
        }

        val tvCashBack = findViewById<AppCompatTextView>(R.id.tv_cash_back)
        tvCashBack.visibility = View.GONE
        // A null or non-numeric preset amount becomes 0.0 for the first cash-back lookup only. The
        // field still receives the preset text itself.
        val initAmount = amountViewModel.amount?.toDoubleOrNull() ?: 0.0
        initCashBack(initAmount, amountViewModel.cashBackRule, tvCashBack)
        // The text is set before the TextWatcher is attached, so this prefill does not run
        // afterTextChanged. That is why the initial cash-back is computed explicitly above.
        etAmountInput.setText(amountViewModel.amount.trimTrailingZeros())
        // Posted so the cursor moves to the end after the view has taken the new text. A null text
        // puts the cursor at 0.
        etAmountInput.post {
            etAmountInput.setSelection(etAmountInput.text?.length ?: 0)
        }

        etAmountInput.hint = context.getString(
            R.string.wallet_recharge_custom_hint,
            "${amountViewModel.currency}${amountViewModel.displayMin()}",
            "${amountViewModel.currency}${amountViewModel.displayMax()}"
        )

        etAmountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit hides any shown error. Cash-back is refreshed only when the text parses,
            // so an emptied or non-numeric field keeps the previous cash-back line.
            override fun afterTextChanged(s: Editable?) {
                tvErrorDesc.visibility = View.GONE
                llAmountInput.background = normalInputBgDrawable
                s?.toString()?.toDoubleOrNull()?.let {
                    initCashBack(it, amountViewModel.cashBackRule, tvCashBack)
                }
            }
        })
    }

    /**
     * Both bounds are inclusive. With min 10 and max 500, the values 10 and 500 pass, 9.99 shows
     * the min message and 500.01 shows the max message. Only a value inside the bounds reaches
     * confirmClickBlock. It receives the trimmed original string, not the parsed Double, and then
     * the dialog closes.
     */
    private fun confirmAmount(
        inputAmount: String,
        tvErrorDesc: AppCompatTextView,
        llAmountInput: LinearLayout
    ) {
        inputAmount.toDoubleOrNull()?.let {
            if (it < amountViewModel.min) {
                tvErrorDesc.text = context.getString(
                    R.string.wallet_recharge_input_min_confirm,
                    "${amountViewModel.currency}${amountViewModel.displayMin()}"
                )
                tvErrorDesc.visibility = View.VISIBLE
                llAmountInput.background = errorInputBgDrawable
                // This return exits confirmAmount entirely, so the dialog stays open with the
                // error showing.
                return
            } else if (it > amountViewModel.max) {
                tvErrorDesc.text = context.getString(
                    R.string.wallet_recharge_input_max_confirm,
                    "${amountViewModel.currency}${amountViewModel.displayMax()}"
                )
                tvErrorDesc.visibility = View.VISIBLE
                llAmountInput.background = errorInputBgDrawable
                return
            }
            tvErrorDesc.visibility = View.GONE
            confirmClickBlock?.invoke(inputAmount.trimTrailingZeros())
            dismissDialog()
        } ?: run {
            // Reached when the text does not parse as a number, such as an empty field. The error
            // then repeats the range message used as the hint.
            tvErrorDesc.text = context.getString(
                R.string.wallet_recharge_custom_hint,
                "${amountViewModel.currency}${amountViewModel.displayMin()}",
                "${amountViewModel.currency}${amountViewModel.displayMax()}"
            )
            tvErrorDesc.visibility = View.VISIBLE
            llAmountInput.background = errorInputBgDrawable
        }
    }

    private fun startAnimation() {
        val animation = TranslateAnimation(0F, 10F, 0F, 0F)
        animation.duration = 200L
        animation.interpolator = CycleInterpolator(1F)

        val llAmountInput = findViewById<LinearLayout>(R.id.ll_amount_input)
        llAmountInput.startAnimation(animation)
    }

    /**
     * Hides the cash-back line when getCashBackText gives null, empty or blank text for this
     * amount and rule list. Otherwise it shows that text. The rule list itself may be null.
     */
    fun initCashBack(
        amount: Double,
        cashBackRule: List<WalletCashBackRule>?,
        tvCashBack: AppCompatTextView
    ) {
        val cashBackText = cashBackRule.getCashBackText(amount)
        tvCashBack.visibility = if (cashBackText.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        tvCashBack.text = cashBackText
    }
}
