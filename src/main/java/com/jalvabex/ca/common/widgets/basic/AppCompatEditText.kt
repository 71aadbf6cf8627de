/*
 * Adds two hint looks to the shared text and font styling: a separate text style and a separate
 * pixel text size, used while the field is empty. Init reads every value from XML and applies the
 * normal pair. It then registers a TextWatcher for each hint look only when that look differs from
 * the normal one. After that, each watcher's afterTextChanged switches between hint and normal
 * values as the content becomes empty or non-empty.
 */
package com.jalvabex.ca.common.widgets.basic

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.R
import jalvabex.common.android.widgets.R as WidgetsR
import kotlin.properties.Delegates

open class AppCompatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr), TextStyleCompatInterface {

    /**
     * Each watcher is kept as one instance so the same object can be both added and removed as a
     * listener.
     */
    private val textSizeHIntWatcher = TextSizeHintWatcher()
    private val textStyleHintWatcher = TextStyleHintWatcher()

    @TextStyleCompatEnum.Companion.TextStyleInt
    private var textStyle by Delegates.notNull<Int>()

    @TextStyleCompatEnum.Companion.TextStyleInt
    private var hintTextStyle by Delegates.notNull<Int>()

    @FontStyleCompatEnum.Companion.FontStyleInt
    private var fontStyle by Delegates.notNull<Int>()

    private var originTextSize by Delegates.notNull<Float>()

    private var textSizeHint by Delegates.notNull<Float>()

    init {
        val array = context.obtainStyledAttributes(attrs, WidgetsR.styleable.AppCompatEditText)
        //普通样式和提示词样式
        textStyle = array.getInt(
            WidgetsR.styleable.AppCompatEditText_textStyleCompat,
            TextStyleCompatEnum.NORMAL.value
        )
        // Defaults to textStyle, so without a hint style in XML the two match and no hint style
        // watcher is registered.
        hintTextStyle = array.getInt(
            WidgetsR.styleable.AppCompatEditText_textStyleHintCompat,
            textStyle
        )
        //设置字体样式
        fontStyle = array.getInt(
            WidgetsR.styleable.AppCompatTextView_fontFamilyCompat,
            FontStyleCompatEnum.CH_FONT.value
        )
        setStyleCompat(textStyle, fontStyle)
        // Runs after the normal apply because, when the hint style differs, it replaces the normal
        // style straight away with the hint style, so the hint look is in place before any edit
        // reaches the watcher.
        setTextStyleHintWatcher()
        //设置提示词字体大小
        originTextSize = textSize
        // A missing or zero hint size disables the size watcher; for example, a value of 12px
        // gives the empty field 12px, and typed text goes back to originTextSize.
        textSizeHint = array.getDimension(WidgetsR.styleable.AppCompatEditText_textSizeHint, 0f)
        setTextSizeHintWatcher(textSizeHint)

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

    private fun setTextStyleHintWatcher() {
        if (textStyle != hintTextStyle) {
            addTextChangedListener(textStyleHintWatcher)
            setStyleCompat(hintTextStyle, fontStyle)
        } else removeTextChangedListener(textStyleHintWatcher)
    }

    private fun setStyleCompat(
        @TextStyleCompatEnum.Companion.TextStyleInt textStyle: Int,
        @FontStyleCompatEnum.Companion.FontStyleInt fontStyle: Int
    ) {
        TextStyleCompatHelper.setStyleCompat(this, textStyle, fontStyle)
    }

    private fun setTextSizeHintWatcher(textSizeHint: Float) {
        if (textSizeHint > 0) {
            addTextChangedListener(textSizeHIntWatcher)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHint)
        } else removeTextChangedListener(textSizeHIntWatcher)
    }

    /**
     * 监听文本输入框, 无输入内容时，更改样式
     */
    private inner class TextStyleHintWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable takes the else branch and gets the normal style, not the hint style.
            if (s != null && s.isEmpty()) {
                setStyleCompat(hintTextStyle, fontStyle)
            } else {
                setStyleCompat(textStyle, fontStyle)
            }
        }
    }

    /**
     * 监听文本输入框, 无输入内容时，更改字体大小
     */
    private inner class TextSizeHintWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.isEmpty()) {
                // Both sizes are in pixels, because getDimension and textSize both report pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHint)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, originTextSize)
            }

        }
    }

}
