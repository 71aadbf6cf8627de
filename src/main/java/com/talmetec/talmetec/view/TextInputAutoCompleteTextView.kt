package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * An address field with suggestions, placed in a [TextInputLayout]: the keyboard is given the layout's hint (the
 * layout, not the field, holds it).
 */
class TextInputAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        if (outAttrs.hintText == null) {
            var ancestor = parent
            while (ancestor != null && ancestor !is TextInputLayout) {
                ancestor = ancestor.parent
            }
            outAttrs.hintText = (ancestor as? TextInputLayout)?.hint
        }
        return connection
    }
}
