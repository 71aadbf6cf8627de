/*
 * Extends the AppCompat text view in two ways: text style and font choice, from XML or from the
 * setters, are applied together through TextStyleCompatHelper, and an attached StateListText
 * follows the view's selected, pressed, enabled and focused states. Each state hook updates the
 * StateListText only when it declares that state or its negation, and uses the negative attribute
 * id for the off state. Focus tracking is wired when setOnFocusChangeListener runs, so
 * setStateListText must be called before it.
 */
package com.jalvabex.ca.common.widgets.basic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jalvabex.ca.common.widgets.basic.selector.OnFocusChangeListenerDelegate
import com.jalvabex.ca.common.widgets.basic.selector.StateListText
import jalvabex.common.android.widgets.R
import kotlin.properties.Delegates

/**
 * AppCompatTextView
 * 1、支持[selected, pressed, enabled]
 */
open class AppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr), TextStyleCompatInterface {

    private var mStateListText: StateListText? = null
    /**
     * Delegates.notNull throws if either style field is read before init assigns it.
     */
    private var textStyle:Int by Delegates.notNull()
    private var fontStyle:Int by Delegates.notNull()

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AppCompatTextView, 0, 0
        )
        // Absent attributes default to NORMAL and CH_FONT, which are both 0.
        textStyle = typedArray.getInt(R.styleable.AppCompatTextView_textStyleCompat,TextStyleCompatEnum.NORMAL.value)

        fontStyle = typedArray.getInt(R.styleable.AppCompatTextView_fontFamilyCompat,FontStyleCompatEnum.CH_FONT.value)

        setStyleCompat(textStyle,fontStyle)

        typedArray.recycle()
    }

    /**
     * Stores the new value and reapplies it with the current font, so setting one style never
     * resets the other.
     */
    override fun setTextStyleCompat(textStyle: TextStyleCompatEnum) {
        this.textStyle=textStyle.value
        setStyleCompat(textStyle.value,fontStyle)
    }

    override fun setFontStyleCompat(fontStyle: FontStyleCompatEnum) {
        this.fontStyle=fontStyle.value
        setStyleCompat(textStyle,fontStyle.value)
    }

    private fun setStyleCompat(textStyle:Int, fontStyle: Int){
        TextStyleCompatHelper.setStyleCompat(this,textStyle,fontStyle)
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        // Example: selected true passes {state_selected}, and false passes {-state_selected}, the
        // negated id that Android state lists use for "not selected".
        mStateListText?.takeIf {
            it.hasState(setOf(android.R.attr.state_selected)) ||
                    it.hasState(setOf(-android.R.attr.state_selected))
        }?.also {
            it.setStates(setOf(if (selected) android.R.attr.state_selected else -android.R.attr.state_selected))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mStateListText?.takeIf {
            it.hasState(setOf(android.R.attr.state_enabled)) ||
                    it.hasState(setOf(-android.R.attr.state_enabled))
        }?.also {
            it.setStates(setOf(if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled))
        }
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        mStateListText?.takeIf {
            it.hasState(setOf(android.R.attr.state_pressed)) ||
                    it.hasState(setOf(-android.R.attr.state_pressed))
        }?.also {
            it.setStates(setOf(if (pressed) android.R.attr.state_pressed else -android.R.attr.state_pressed))
        }
    }

    /**
     * The state check runs only at this call, so a StateListText set afterwards gets no focus
     * updates until a listener is set again.
     */
    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        val delegate = mStateListText?.takeIf {
            it.hasState(setOf(android.R.attr.state_focused)) ||
                    it.hasState(setOf(-android.R.attr.state_focused))
        }?.let {
            OnFocusChangeListenerDelegate.get(l, mStateListText!!)
        }
        super.setOnFocusChangeListener(delegate ?: l)
    }

    fun setStateListText(text: StateListText) {
        // Keeps whatever attachHost returns, not necessarily the argument itself.
        mStateListText = text.attachHost(this)
    }

    fun getStateListText(): StateListText? {
        return mStateListText
    }
}
