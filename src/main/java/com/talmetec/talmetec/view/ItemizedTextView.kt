package com.talmetec.talmetec.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.R

/**
 * Text view that prefixes each line with a bullet or a running number.
 */
class ItemizedTextView(context: Context?, attrs: AttributeSet?) : CHOTextView(context, attrs) {
    var textInput: CharSequence? = null
    var useNumbers = false
    @ColorInt
    var prefixColor = 0
    /**
     * textInput keeps the raw text. Every non-blank row is re-appended with a trailing "\n".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        textInput = text
        val rows = text.toString().split("\n")
        val result = SpannableStringBuilder()
        if (useNumbers) {
            rows.forEachIndexed { index, row ->
                if (row.isBlank() || row.isEmpty()) {
                    result.append(row)
                } else {
                    result.append(row + "\n", NumberPrefixSpan(70, "${index + 1}.", prefixColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            rows.forEach { row ->
                result.append(row + "\n", BulletSpan(2, prefixColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        super.setText(result, type)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        prefixColor = ContextCompat.getColor(context, R.color.chocolate)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemizedTextView, 0, 0)
        try {
            // Styleable index 1 set above 0 switches to numbers. Index 0 is the prefix colour.
            if (typedArray.getInt(1, 0) > 0) {
                useNumbers = true
            }
            val color = typedArray.getColor(0, -1)
            // A colour not set in the layout keeps chocolate as the prefix colour.
            if (typedArray.hasValue(0)) {
                prefixColor = color
            }
        } finally {
            // release the TypedArray so that it can be reused.
            typedArray.recycle()
        }
    }

    companion object;

    init {
        applyAttributes(attrs)
        // The parent constructor already ran setText on the layout's text, before the attributes
        // were read; format it again with them.
        textInput?.let { text = it }
    }
}
