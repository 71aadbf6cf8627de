/*
 * A numeric EditText that reformats its text with a RegexFormatter after every edit and puts the
 * caret back after the same number of digits. The inner watcher records whether the edit was a
 * deletion in onTextChanged. Then, in afterTextChanged, it extracts and reformats the text,
 * detaching itself while it rewrites the text and selection so its own setText does not trigger it
 * again. A new formatter must reach both the view and the watcher, which hold separate references.
 */
package com.jalvabex.ca.common.widgets.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.R

import com.jalvabex.ca.common.widgets.edittext.format.DefaultRegexFormatter
import com.jalvabex.ca.common.widgets.edittext.format.RegexFormatter

import kotlin.math.min

class FormatEditTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : ClearEditTextView(context, attrs, defStyleAttr) {

    private var mRegexFormatter: RegexFormatter = DefaultRegexFormatter()

    private val mEditTextWatcher: EditTextWatcher by lazy { EditTextWatcher(mRegexFormatter) }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(mEditTextWatcher)
    }

    /**
     * set regex formatter with update text
     *
     * @param formatter RegexFormatter
     * @param isUpdate  boolean (need update text)
     */
    fun setRegexFormatterWithUpdateText(formatter: RegexFormatter, isUpdate: Boolean) {
        // The raw data is extracted with the old formatter before the swap, so the text can be set
        // again and reformatted by the new formatter through the watcher.
        val originData = if (isUpdate && text != null) {
            mRegexFormatter.getOriginData(text.toString())
        } else ""
        mRegexFormatter = formatter
        mEditTextWatcher.setRegexFormatter(mRegexFormatter)
        if (!originData.isNullOrEmpty()) setText(originData)
    }

    /**
     * set regex formatter
     *
     * @param formatter RegexFormatter
     */
    fun setRegexFormatter(formatter: RegexFormatter) {
        setRegexFormatterWithUpdateText(formatter, false)
    }

    /**
     * clear text
     */
    fun clear() {
        setText("")
    }

    private inner class EditTextWatcher(private var formatter: RegexFormatter) : TextWatcher {
        private var isDeleted: Boolean = false
        private var selection: Int = 0

        fun setRegexFormatter(formatter: RegexFormatter) {
            this.formatter = formatter
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            selection = selectionEnd
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // An edit that inserts no characters counts as a deletion.
            isDeleted = count == 0
        }

        override fun afterTextChanged(s: Editable) {
            val originStr = s.toString()
            if (originStr.isEmpty()) return
            val originData = formatter.getOriginData(originStr)
            val formatStr = formatter.format(originData)
            val isFormatLegitimate = formatStr == originStr
            val selection = min(selectionEnd, originStr.length)
            var charSize = 0
            // Counts the digits before the caret in the old text, so separators do not shift the
            // caret's logical position.
            for (i in 0 until selection) {
                if (Character.isDigit(originStr[i])) charSize += 1
            }
            removeTextChangedListener(this)
            if (!isFormatLegitimate) setText(formatStr)

            var index = 0
            var count = 0
            // Walks the formatted text until the same number of digits has passed; for example, 4
            // digits in "1234 5" puts the caret at index 4.
            while (index < formatStr.length && count < charSize) {
                if (Character.isDigit(formatStr[index])) count += 1
                index += 1
            }
            if (isDeleted) {
                // After a deletion, the caret steps back over separators so it sits right after a
                // digit rather than after a trailing separator.
                while (index > 0 && !Character.isDigit(formatStr[index - 1])) index -= 1
            }
            setSelection(index.coerceAtMost(formatStr.length))
            addTextChangedListener(this)
        }
    }
}
