package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The count on a menu or option row (MoreMenuAdapter's `countView`, MealCustomizationAdapter's `counter`): "-" and the
 * count. A tap on the row adds one (the adapters check their limits and show it with [setCountForAnimation]); the
 * "-" here takes one off and hands the new count on. A single-select option counts 0 or 1. The meal and grocery
 * counters add a "+".
 */
open class CountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnValueChangeListener {
        fun onValueChanged(count: Int)
    }

    private var valueChangeListener: OnValueChangeListener? = null
    private val countText = TextView(context)
    var isSingleSelect = false
    var count = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply {
            text = "-"
            setOnClickListener { onMinus() }
        })
        addView(countText)
        setCount(0, false)
    }

    protected open fun onMinus() {
        if (count > 0) setCount(count - 1, true)
    }

    protected fun addPlus(onPlus: () -> Unit) = addView(TextView(context).apply {
        text = "+"
        setOnClickListener { onPlus() }
    })

    fun setValueChangeListener(listener: OnValueChangeListener?) {
        valueChangeListener = listener
    }

    /** Shows [newCount]; [notify] hands it on to the value listener. */
    fun setCount(newCount: Int, notify: Boolean) {
        count = if (isSingleSelect) newCount.coerceAtMost(1) else newCount
        countText.text = count.toString()
        if (notify) valueChangeListener?.onValueChanged(count)
    }

    /** Shows a count the caller already applied (a tap on the row). */
    fun setCountForAnimation(newCount: Int) = setCount(newCount, false)
}
