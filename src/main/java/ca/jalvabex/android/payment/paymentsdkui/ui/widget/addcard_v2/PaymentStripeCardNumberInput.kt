/*
 * Card number input that reformats every edit with the format config from the latest field state,
 * keeps the cursor after the same digit, and reports the displayed text and changes of the first
 * eight digits to listeners. Edits go from the TextWatcher into applyLocalFormat, which rewrites
 * the field with skipTextChange raised so its own setText does not re-enter the watcher;
 * notifyBinPrefixChanged then compares against lastBinPrefix. Until applyFieldState delivers a
 * non-null config, text passes through untouched and the input never counts as complete.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardNumberInputBinding
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CardNumberFieldState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CardNumberFormatConfig
import ca.jalvabex.android.payment.vm.bind.addcard_v2.CardNumberFormatter
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentCardBrandType
import ca.jalvabex.android.payment.vm.bind.addcard_v2.StripeCardNumberValidator

/**
 * Card number field with a clear button, BIN prefix detection and a card brand icon.
 *
 * Formatting is driven by the [CardNumberFormatConfig] delivered through [applyFieldState].
 */
internal class PaymentStripeCardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaymentStripeCardAddInputBaseView<PaymentViewStripeCardNumberInputBinding, CardNumberFieldState>(
    context,
    attrs,
    defStyleAttr,
) {

    /** Returns the title TextView. */
    override val inputTitleView: TextView
        get() = viewBinding.tvInputViewTitle

    /** Returns the EditText. */
    public override val inputEditText: EditText
        get() = viewBinding.etInputView

    override val inputContainerLayout: ConstraintLayout
        get() = viewBinding.clInputLayout

    /** Returns the error TextView. */
    override val inputErrorView: TextView
        get() = viewBinding.tvInputViewError

    companion object {
        /** IIN prefix length required to trigger a BIN probe. */
        const val BIN_LENGTH = 8

    }

    /** Called with the current formatted number when text changes. */
    var onTextChanged: ((String) -> Unit)? = null

    /** Called with the first [BIN_LENGTH] digits whenever that prefix changes. */
    var onBinPrefixChanged: ((String) -> Unit)? = null

    /**
     * Field text as left after the last handled edit; compared with the new text to tell deletions
     * from insertions.
     */
    private var textBeforeChange: String = ""
    /**
     * True while this class rewrites the text itself, so the watcher ignores those changes.
     */
    private var skipTextChange: Boolean = false
    private var onClearClick: (() -> Unit)? = null
    /**
     * Last prefix sent to onBinPrefixChanged; null until eight digits are entered and again after
     * a clear, so the next full prefix always fires.
     */
    private var lastBinPrefix: String? = null
    /**
     * Config last taken from field state; null disables formatting and length filtering and makes
     * the input incomplete.
     */
    private var currentFormatConfig: CardNumberFormatConfig? = null

    override fun createViewBinding(): PaymentViewStripeCardNumberInputBinding {
        return PaymentViewStripeCardNumberInputBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.etInputView.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (skipTextChange) return
                    val raw = s?.toString().orEmpty()
                    // Deletion is inferred only from length against the text recorded last time,
                    // e.g. going from "1234 5" to "1234 " counts as a delete.
                    val wasDelete = raw.length < textBeforeChange.length
                    val previousBeforeDate = textBeforeChange
                    viewBinding.ivInputViewClear.isVisible = raw.isNotEmpty()
                    val afterFormat = applyLocalFormat(raw, wasDelete, previousBeforeDate)
                    // Read back from the field rather than raw, because applyLocalFormat may have
                    // replaced the text.
                    textBeforeChange = inputEditText.text?.toString().orEmpty()
                    onTextChanged?.invoke(afterFormat)
                    notifyBinPrefixChanged(afterFormat)
                }
            })
        }

        viewBinding.ivInputViewClear.onNoDoubleClickListener {
            // This setText runs the watcher with an empty string, which reports empty text but
            // never a prefix.
            viewBinding.etInputView.setText("")
            // Reset so that retyping the same eight digits reports them again.
            lastBinPrefix = null
            viewBinding.ivInputViewClear.isVisible = false
            onClearClick?.invoke()
        }
    }

    /**
     * Applies a state snapshot from the VM.
     * If its format config differs from the cached one,
     * updates the max-length filter and reformats the existing text.
     */
    override fun applyFieldState(state: CardNumberFieldState) {
        // Config goes first so the existing text is already reformatted under the new rules before
        // the rest of the state is applied.
        applyFormatConfig(state.formatConfig)
        super.applyFieldState(state)
        applyCardBrandIcon(state.cardType)
    }

    private fun applyFormatConfig(config: CardNumberFormatConfig?) {
        // Equal configs skip everything, so repeated snapshots do not reset filters or move the
        // cursor.
        if (config == currentFormatConfig) return
        currentFormatConfig = config
        val editValue = inputEditText
        if (config == null) {
            editValue.filters = emptyArray()
            return
        }
        // LengthFilter caps the total characters in the field, separators included, at
        // numberLimit.
        editValue.filters = arrayOf(InputFilter.LengthFilter(config.numberLimit))
        val current = editValue.text?.toString().orEmpty()
        if (current.isNotEmpty()) {
            // The watcher is muted around this reformat, so the prefix is reported explicitly
            // afterwards.
            skipTextChange = true
            applyLocalFormat(current)
            skipTextChange = false
            notifyBinPrefixChanged(inputEditText.text?.toString().orEmpty())
        }
    }

    private fun notifyBinPrefixChanged(afterFormat: String) {
        val separator = currentFormatConfig?.separator.orEmpty()
        val value = CardNumberFormatter.stripSeparator(afterFormat, separator)
        if (value.length >= BIN_LENGTH) {
            val prefix = value.take(BIN_LENGTH)
            if (prefix != lastBinPrefix) {
                lastBinPrefix = prefix
                onBinPrefixChanged?.invoke(prefix)
            }
        }
    }

    /**
     * Re-format digits with config separator, repair cursor by digit index, truncate at maxDigitLength.
     */
    private fun applyLocalFormat(
        raw: String,
        wasDelete: Boolean = false,
        previousBeforeRaw: String = "",
    ): String {
        val config = currentFormatConfig ?: return raw
        val editText = inputEditText
        // selectionStart is -1 when there is no selection; clamping keeps the substring below in
        // range.
        val cursorInRaw = editText.selectionStart.coerceAtLeast(0).coerceAtMost(raw.length)
        // The cursor is remembered as a count of digits before it, e.g. cursor at 6 in "1234 56"
        // with separator " " gives 6 once the space is stripped, so it can be placed after the
        // same digit in the reformatted text.
        val digitsBeforeCursor = CardNumberFormatter.stripSeparator(
            raw.substring(0, cursorInRaw),
            config.separator,
        ).length
        // Digits beyond maxDigitLength, such as from a paste, are dropped.
        val trimmedRaw = raw.let {
            val stripped = CardNumberFormatter.stripSeparator(it, config.separator)
            stripped.take(config.maxDigitLength)
        }
        val formatted = CardNumberFormatter.format(trimmedRaw, config)
        // Rewriting only when the text differs avoids needless setText calls and cursor jumps.
        if (formatted != raw) {
            skipTextChange = true
            editText.setText(formatted)
            // coerceIn keeps setSelection inside the new text, since an out-of-range index would
            // throw.
            val newCursor = CardNumberFormatter.cursorPositionForDigitIndex(
                formatted = formatted,
                digitIndex = digitsBeforeCursor,
                separator = config.separator,
            ).coerceIn(0, formatted.length)
            editText.setSelection(newCursor)
            skipTextChange = false
        }
        val display = editText.text?.toString().orEmpty()
        // Called on every pass, rewritten or not, with the previous text and delete flag from the
        // watcher.
        tryAutoFocusToNext(display, previousBeforeRaw, wasDelete)
        return display
    }

    /**
     * Complete when all digits are entered, the optional format pattern matches and the Luhn check passes.
     */
    override fun isInputCompleteAndValid(text: String): Boolean {
        val config = currentFormatConfig ?: return false
        val digits = CardNumberFormatter.stripSeparator(text, config.separator)
        // Fewer digits than maxDigitLength means incomplete.
        if (digits.length < config.maxDigitLength) return false
        if (config.formatRegex.isNotEmpty()) {
            // The pattern is matched against the text with separators; a regex that fails to
            // compile counts as no match instead of throwing.
            val matchesPattern = runCatching { Regex(config.formatRegex).matches(text) }.getOrDefault(false)
            if (!matchesPattern) return false
        }
        return StripeCardNumberValidator.isLuhnValid(digits)
    }

    /**
     * Resolves the card brand icon from the card type string via [PaymentCardBrandType].
     */
    private fun applyCardBrandIcon(cardType: String?) {
        viewBinding.ivCardBrand.setImageResource(PaymentCardBrandType.iconFor(cardType))
    }
}
