/*
 * Reads a text style and a font value from the XML attributes, applies them together through
 * TextStyleCompatHelper, and lets callers change either one later. Each setter stores its new
 * value and then reapplies both fields, so the helper always gets the current pair.
 */
package com.jalvabex.ca.common.widgets.basic

import android.content.Context
import android.util.AttributeSet
import jalvabex.common.android.widgets.R
import kotlin.properties.Delegates

open class AppCompatCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatCheckBox(context, attrs, defStyleAttr), TextStyleCompatInterface {

    /**
     * Delegates.notNull throws on any read before init assigns it, so both fields must be set
     * before the first apply.
     */
    @TextStyleCompatEnum.Companion.TextStyleInt
    private var textStyle by Delegates.notNull<Int>()

    @FontStyleCompatEnum.Companion.FontStyleInt
    private var fontStyle by Delegates.notNull<Int>()

    init {
        // Attributes absent from XML fall back to NORMAL for the text style and CH_FONT for the
        // font.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextView)
        textStyle = array.getInt(R.styleable.AppCompatTextView_textStyleCompat, TextStyleCompatEnum.NORMAL.value)
        fontStyle = array.getInt(R.styleable.AppCompatTextView_fontFamilyCompat, FontStyleCompatEnum.CH_FONT.value)
        setStyleCompat(textStyle, fontStyle)
        array.recycle()
    }

    override fun setTextStyleCompat(textStyle: TextStyleCompatEnum) {
        this.textStyle = textStyle.value
        setStyleCompat(textStyle.value, fontStyle)
    }

    override fun setFontStyleCompat(fontStyle: FontStyleCompatEnum) {
        this.fontStyle = fontStyle.value
        setStyleCompat(textStyle, fontStyle.value)
    }

    private fun setStyleCompat(
        @TextStyleCompatEnum.Companion.TextStyleInt textStyle: Int,
        @FontStyleCompatEnum.Companion.FontStyleInt fontStyle: Int
    ) = TextStyleCompatHelper.setStyleCompat(this, textStyle, fontStyle)
}
