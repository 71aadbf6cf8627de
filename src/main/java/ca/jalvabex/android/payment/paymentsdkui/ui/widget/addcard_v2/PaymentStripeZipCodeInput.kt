/*
 * Postal-code field of the add-card form, built on the generic PaymentStripeCardAddInput typed by
 * ZipCodeFieldState and ZipCodeFormatConfig. applyFieldState sets the title and hint from the
 * country rule, hands the state to the parent, passes the state's config to
 * diffAndUpdateFormatConfig, then copies the state text into the field. formatConfig holds the
 * last config given to applyFormatConfig and drives formatting, the length filter, the keyboard
 * type and validation. With no config, text is reduced to uppercase letters and digits and is
 * never reported valid. Programmatic writes go through applyEditText inside withoutTextWatcher,
 * and both formatting paths of formatAndApply end in finishFormatAndApply.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

import ca.jalvabex.android.payment.vm.bind.addcard_v2.ZipCodeFieldState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ZipCodeFormatConfig
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ZipCodeFormatter

import kotlin.ranges.coerceIn

class PaymentStripeZipCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :  PaymentStripeCardAddInput<ZipCodeFieldState, ZipCodeFormatConfig?>(context, attrs, defStyleAttr) {

    /**
     * Null until applyFormatConfig stores a config; applyFormatConfig(null) sets it back to null.
     */
    private var formatConfig: ZipCodeFormatConfig? = null

    override fun applyFieldState(state: ZipCodeFieldState) {
        if (state.isVisible) {
            // The state's own countryId wins over the config's; if both are null or unmatched, the
            // UNKNOWN rule supplies the title and hint.
            val rule = ZipCodeCountryDisplayRule.fromCountryId(countryId = state.countryId ?: state.formatConfig?.countryId)
            setInputViewTitle(context.getString(rule.titleResId))
            setEditViewHint(context.getString(rule.hintResId))
        }
        super.applyFieldState(state)
        diffAndUpdateFormatConfig(state.formatConfig)
        // Only two cases touch the field: an empty state clears a non-empty field, and a different
        // non-empty state is formatted with the cursor at its end. If the texts already match, the
        // field and the user's cursor are left alone.
        when {
            state.text.isEmpty() && getText().isNotEmpty() -> {
                applyEditText(text = "")
                syncTextBeforeChange()
            }
            state.text.isNotEmpty() && state.text != getText() -> {
                val formatted = formatZipText(state.text)
                applyEditText(text = formatted, selection = formatted.length)
                syncTextBeforeChange()
            }
        }
    }

    override fun showQuestionDialog() {
        PaymentStripeZipCodeDialog.showDialog(context, viewData?.countryId)
    }

    override fun currentFormatConfig(): ZipCodeFormatConfig? = formatConfig

    /**
     * Runs on user edits and returns the text left in the field; without a config the text is
     * written back as uppercase letters and digits with the cursor at the end.
     */
    override fun formatAndApply(rawText: String, isDeletion: Boolean, textBeforeChange: String): String {
        val config = formatConfig ?: run {
            applyEditText(formatZipText(rawText))
            return finishFormatAndApply(inputEditText.text?.toString() ?: "", isDeletion, textBeforeChange)
        }
        val editText = inputEditText
        // The cursor is clamped to the raw text length so the substring below cannot go out of
        // bounds.
        val safeCursor = editText.selectionStart.coerceIn(0, rawText.length)
        // Counts the content characters that survive sanitizing before the cursor; if 3 survive,
        // cursorPositionForContentIndex later finds where the third content character ends in the
        // formatted text, skipping separators.
        val digitsBeforeCursor = ZipCodeFormatter.sanitizeInput(rawText.substring(0, safeCursor), config).length
        val formatted = formatZipText(rawText)
        if (formatted != editText.text?.toString()) {
            applyEditText(
                formatted,
                ZipCodeFormatter.cursorPositionForContentIndex(formatted, digitsBeforeCursor, config.separator).coerceIn(0, formatted.length)
            )
        } else {
            // Text is unchanged, so only an out-of-range cursor is pulled back into the field.
            val maxCursor = editText.text?.length ?: 0
            val nextCursor = editText.selectionStart.coerceIn(0, maxCursor)
            if (nextCursor != editText.selectionStart) {
                editText.setSelection(nextCursor)
            }
        }
        // The field's text is read back rather than using formatted, because the length filter
        // also applies to setText and can shorten it.
        return finishFormatAndApply(editText.text?.toString() ?: "", isDeletion, textBeforeChange)
    }

    // Sanitize -> format 的格式化入口，无 config 或格式化结果为空时按字母数字大写兜底。
    private fun formatZipText(rawText: String): String {
        formatConfig?.let { config ->
            val sanitized = ZipCodeFormatter.sanitizeInput(rawText, config)
            ZipCodeFormatter.format(content = sanitized, config = config)?.let { return it }
        }
        // Example: "k1a-0b1" becomes "K1A0B1".
        return rawText.filter(Char::isLetterOrDigit).uppercase()
    }

    private fun applyEditText(text: String, selection: Int? = null) {
        val editText = inputEditText
        // Same text with no requested cursor: nothing is rewritten and only the cursor is clamped.
        if (editText.text?.toString() == text && selection == null) {
            val maxCursor = editText.text?.length ?: 0
            val nextCursor = editText.selectionStart.coerceIn(0, maxCursor)
            if (nextCursor != editText.selectionStart) withoutTextWatcher { editText.setSelection(nextCursor) }
            return
        }
        withoutTextWatcher {
            editText.setText(text)
            val safeText = editText.text ?: ""
            // With no requested position the cursor goes to the end; both are clamped to the text
            // the field kept after filtering.
            editText.setSelection(selection?.coerceIn(0, safeText.length) ?: text.length.coerceIn(0, safeText.length))
        }
    }

    /**
     * The filter is replaced before the null check, so a null config still clears the old limit,
     * while the keyboard type and existing text are left as they were.
     */
    override fun applyFormatConfig(config: ZipCodeFormatConfig?) {
        this.formatConfig = config
        applyZipInputFilters(config = config)
        if (config == null) return
        // digitsOnly configs get a number keyboard; others get a text keyboard with capital
        // letters.
        inputEditText.inputType = if (config.digitsOnly) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
        syncInputWithFormatConfig()
        updateImeOptions()
    }

    // 按当前 config 重新格式化已有输入，并把光标移到末尾。
    private fun syncInputWithFormatConfig() {
        val formatted = formatZipText(inputEditText.text?.toString().orEmpty())
        applyEditText(formatted, formatted.length)
        syncTextBeforeChange()
    }

    /**
     * Returns false without a config or with empty text; otherwise ZipCodeFormatter.isValid
     * decides with the field treated as required.
     */
    override fun isInputCompleteAndValid(text: String): Boolean {
        val config = formatConfig ?: return false
        return text.isNotEmpty() && ZipCodeFormatter.isValid(text = text, config = config, isRequired = true)
    }

    private fun applyZipInputFilters(config: ZipCodeFormatConfig?) {
        val editText = inputEditText
        // A null config removes the length limit.
        editText.filters = config?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it.displayLimit)) } ?: emptyArray()
    }

    /**
     * Passes the current text, the text before the change and the deletion flag to
     * tryAutoFocusToNext, then returns the text unchanged.
     */
    private fun finishFormatAndApply(result: String, isDeletion: Boolean, textBeforeChange: String): String {
        tryAutoFocusToNext(
            currentText = result,
            previousText = textBeforeChange,
            isDeletion = isDeletion
        )
        return result
    }
}
