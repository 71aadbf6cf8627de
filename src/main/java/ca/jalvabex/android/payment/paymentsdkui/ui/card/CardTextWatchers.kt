package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import ca.jalvabex.android.common.hideSoftKeyboard
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.databinding.PaymentActivityStripeAddCardBinding
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.getFocus
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.hideSoftKeyboard
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ExpiryFormatter

/**
 * A watcher of one field of the add-card screen V1. As in the V2 form's inputs, focus moves on only
 * when the user types the field full, never on a deletion or while another field has focus, and
 * only to a next field that is shown and still empty.
 */
abstract class CardFieldTextWatcher(private val field: EditText) : TextWatcher {

    private var typed = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        typed = after > count
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onFieldChanged(s?.toString().orEmpty(), typed && field.hasFocus())
    }

    /** [typed] is true when the user added characters to the focused field. */
    protected abstract fun onFieldChanged(text: String, typed: Boolean)

    /** Shows [text] in the field instead, cursor at its end; the watcher then runs again on it. */
    protected fun replaceWith(text: String) {
        field.setText(text)
        field.setSelection(field.text.length)
    }

    /** Whether the field holds as many characters as its length filter lets in. */
    protected fun isFull(text: String): Boolean =
        field.filters.filterIsInstance<InputFilter.LengthFilter>().any { text.length == it.max }

    /** Focuses [next] when it is shown and empty; returns false when focus stays. */
    protected fun moveOnTo(next: EditText): Boolean {
        if (!next.isShown || next.text.isNotEmpty()) return false
        next.getFocus()
        return true
    }
}

class CardNumberTextWatcher(
    private val binding: PaymentActivityStripeAddCardBinding,
    activity: Activity
) : CardFieldTextWatcher(binding.etCardNumber) {

    override fun onFieldChanged(text: String, typed: Boolean) {
        with(binding) {
            // The same rule as the field's focus listener: the clear button shows while the field
            // has focus and holds non-blank text.
            val showClear = etCardNumber.hasFocus() && text.isNotNullOrEmptyOrBlank()
            ivClearCardNumber.visibility = if (showClear) View.VISIBLE else View.GONE
            // An emptied field keeps no label or logo of the card it held.
            if (text.isEmpty()) {
                tvBadCard.visibility = View.GONE
                ivCreditLogo.setImageResource(R.drawable.payment_ic_payment_method_default)
            }
        }
    }
}

class CardExpiryMmTextWatcher(
    private val binding: PaymentActivityStripeAddCardBinding,
    activity: Activity
) : CardFieldTextWatcher(binding.etCardExpiryMm) {

    override fun onFieldChanged(text: String, typed: Boolean) {
        // The month as the V2 expiry shapes it: "5" gives "05", and a second digit that makes no
        // month 01-12 is dropped ("13" gives "1").
        val month = ExpiryFormatter.format(text).substringBefore('/')
        if (month != text) {
            replaceWith(month)
        } else if (typed && month.length == 2) {
            moveOnTo(binding.etCardExpiryYy)
        }
    }
}

class CardExpiryYyTextWatcher(
    private val binding: PaymentActivityStripeAddCardBinding
) : CardFieldTextWatcher(binding.etCardExpiryYy) {

    override fun onFieldChanged(text: String, typed: Boolean) {
        // The year as the V2 expiry takes it after a month: two digits, the first not below the
        // current decade's.
        val year = ExpiryFormatter.format("01$text").substringAfter('/', "")
        if (year != text) {
            replaceWith(year)
        } else if (typed && year.length == 2) {
            moveOnTo(binding.etCardCvc)
        }
    }
}

class CardCvcTextWatcher(
    private val binding: PaymentActivityStripeAddCardBinding,
    private val activity: Activity
) : CardFieldTextWatcher(binding.etCardCvc) {

    override fun onFieldChanged(text: String, typed: Boolean) {
        // The CVC is full at the length the matched card allows (cardSupport sets it); the ZIP
        // code comes next where it is asked, else the keyboard goes so the add button shows.
        if (!typed || !isFull(text)) return
        if (!binding.llZipCode.isShown || !moveOnTo(binding.etCardZipCode)) activity.hideSoftKeyboard(binding.etCardCvc)
    }
}

class CardZipCodeTextWatcher(
    private val binding: PaymentActivityStripeAddCardBinding
) : CardFieldTextWatcher(binding.etCardZipCode) {

    override fun onFieldChanged(text: String, typed: Boolean) {
        // The last field: full at the selected country's length, it closes the keyboard.
        if (typed && isFull(text)) binding.etCardZipCode.hideSoftKeyboard()
    }
}
