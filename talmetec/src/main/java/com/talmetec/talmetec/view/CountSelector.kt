package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet

/** How many of a meal (the customisation screen's `countSelector`): "-", the count, "+". At least one; each tap hands the new count on. */
class CountSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CountView(context, attrs) {

    init {
        addPlus { setCount(count + 1, true) }
        setCount(1, false)
    }

    override fun onMinus() {
        if (count > 1) setCount(count - 1, true)
    }

    fun setListener(listener: OnValueChangeListener?) = setValueChangeListener(listener)
}
