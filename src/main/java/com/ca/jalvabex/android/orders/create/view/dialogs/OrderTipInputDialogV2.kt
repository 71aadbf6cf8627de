/*
 * Shows a centered popup for typing a custom tip amount and hands the result to a caller callback.
 * The caller sets bounds, currency and prefilled text through setCustomTipInfo, and the callback
 * through setTipInputComplete. These must be set before initView runs, because initView reads
 * currency and tips as it builds the views. Cancel only dismisses the popup. Confirm runs
 * confirmInputTip against the min and max, then passes the currency and the raw text to the
 * callback and dismisses. Subclasses can override the open label methods and confirmInputTip to
 * change the wording and the validation.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.content.Context
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showToast
import com.jalvabex.ca.common.widgets.edittext.MoneyEditText
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class OrderTipInputDialogV2(context: Context) : CustomCenterDialog(context) {

    /**
     * When null there is no subtitle, the minimum is 0.0 and there is no practical upper bound.
     */
    protected var customTipInfo:OrderTipCustomTipModel? = null

    fun setCustomTipInfo(customTipEntity:OrderTipCustomTipModel?,currency:String?,tips: String?): Unit {
        this.customTipInfo = customTipEntity
        // A null currency falls back to the application's price unit.
        this.currency = currency ?: ApplicationMemory.getInstance().getPriceUnit()
        this.tips = tips
    }

    /**
     * Receives the currency and the entered text exactly as typed, not parsed or reformatted.
     */
    private var tipInputCompleteBlock: ((String, String) -> Unit)? = null

    fun setTipInputComplete(block: (String, String) -> Unit) {
        this.tipInputCompleteBlock = block
    }
    private var tips: String? = null


    private var df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
    /**
     * Stays empty until setCustomTipInfo is called.
     */
    private var currency: String = ""

    override fun getLayoutId(): Int {
        return R.layout.order_confirm_tip_input_dialog_layout
    }

    open fun leftButtonTextRest(): Int {
        return R.string.order_confirm_tip_input_dialog_left_button
    }

    open fun rightButtonTextRest(): Int {
        return R.string.order_confirm_tip_input_dialog_right_button
    }

    open fun amountInputHintText(): String {
        return context.getString(R.string.order_confirm_order_input_tips)
    }

    open fun titleText(): String {
        return context.getString(R.string.order_confirm_tip_add_text)
    }


    open fun subTitleText(): String {
        // An empty result tells initView to hide the subtitle view.
        return customTipInfo?.title ?: ""
    }


    override fun initView() {
        findViewById<TextView>(R.id.title_tv).text = titleText()
        // ifEmpty turns "" into null so the elvis branch hides content_tv; a title of only spaces
        // is not empty and is still shown.
        subTitleText().ifEmpty { null }?.let { subTitleHint ->
            findViewById<TextView>(R.id.content_tv).run {
                text = subTitleHint
                visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            findViewById<View>(R.id.content_tv).visibility = View.GONE
        }
        // confirmInputTip reads this view back to build its error messages.
        findViewById<TextView>(R.id.currency_tv).text = currency

        findViewById<TextView>(R.id.left_btn).run {
            setText(leftButtonTextRest())
            isSelected = false
            onNoDoubleClickListener {
                dismissDialog()
            }
        }


        findViewById<TextView>(R.id.right_btn).run {
            setText(rightButtonTextRest())
            isSelected = true
            onNoDoubleClickListener {
                // The input is read when the button is tapped, so it reflects the latest edit.
                val editText = this@OrderTipInputDialogV2.findViewById<MoneyEditText>(R.id.tip_input_edit_text)
                if (!confirmInputTip(editText.text.toString())) {
                    return@onNoDoubleClickListener
                }
                // Typed text is passed as is, so "5.5" arrives as "5.5", not "5.50".
                tipInputCompleteBlock?.invoke(currency, editText.text.toString())
                dismissDialog()
            }
        }

        findViewById<MoneyEditText>(R.id.tip_input_edit_text).run {
            hint = amountInputHintText()
            setText(tips)
            // Places the cursor after the prefilled text, or at 0 when there is none.
            setSelection(tips?.length ?: 0)
        }

    }

    open fun confirmInputTip(tip: String?): Boolean {

        if (tip.isNullOrEmptyOrBlank()) {
            context.showToast(R.string.order_confirm_order_input_tips)
            return false
        }
        // A blank or non-numeric entry such as "1.2.3" gets the same hint toast as empty input.
        val numberTip = tip!!.toDoubleOrNull() ?: kotlin.run {
            context.showToast(R.string.order_confirm_order_input_tips)
            return false
        }
        // Both bounds are inclusive: with min 1.0 and max 50.0, "1" and "50" pass and "0.99"
        // fails. The bound prints as a Double, e.g. "1.0".
        val min = customTipInfo?.min ?: 0.0
        val max = customTipInfo?.max ?: Double.MAX_VALUE
        // With the default minimum of 0.0, any negative amount is rejected here.
        if (numberTip < min) {
            context.showToast(
                context.getString(
                    R.string.order_confirm_tip_input_min_error,
                    findViewById<TextView>(R.id.currency_tv).text,
                    "$min"
                )
            )

            return false
        }
        if (numberTip > max) {
            context.showToast(
                context.getString(
                    R.string.order_confirm_tip_input_max_error,
                    findViewById<TextView>(R.id.currency_tv).text,
                    "$max"
                )
            )

            return false
        }
        return true
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Opens the keyboard automatically and caps the popup width at 300dp before the base
        // configuration runs; a null builder skips both settings.
        builder?.autoOpenSoftInput(true)
        builder?.maxWidth(dp2px(300))
        return super.configXPopup(builder)
    }
}
