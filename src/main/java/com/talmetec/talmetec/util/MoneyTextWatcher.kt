package com.talmetec.talmetec.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talmetec.talmetec.api.promise.ThrowableCallback

/**
 * Keeps a money field formatted as dollars while the user types: the digits typed are cents ("200" shows "$2.00"),
 * and each change reports the amount in dollars.
 */
class MoneyTextWatcher(
    private val editText: EditText,
    private val onAmount: ThrowableCallback<Float, Void>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val cents = s.toString().filter { it.isDigit() }.toLongOrNull() ?: 0L
        val amount = cents / 100f
        val formatted = PriceFormatter.formatAmount(amount)
        if (formatted != s.toString()) {
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
        onAmount.apply(amount)
    }
}
