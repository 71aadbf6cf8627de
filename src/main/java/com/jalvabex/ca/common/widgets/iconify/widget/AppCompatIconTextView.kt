/*
 * Text view that runs every text passed to setText(CharSequence, BufferType) through
 * Iconify.compute with its own context and stores that result instead of the raw text.
 */
package com.jalvabex.ca.common.widgets.iconify.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.iconify.Iconify

class AppCompatIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Clears any transformation method from the style or attributes, so the text shown is
        // exactly what Iconify.compute returned.
        setTransformationMethod(null)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(Iconify.compute(context, text), type)
    }
}
