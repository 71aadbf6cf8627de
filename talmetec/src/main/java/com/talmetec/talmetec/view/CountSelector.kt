package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * How many of a meal (the customisation screen's `countSelector`): "-", the count, "+". At least one; each tap hands
 * the new count on.
 */
class CountSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnCountListener {
        fun onCountChanged(count: Int)
    }

    private var listener: OnCountListener? = null
    private val countText = TextView(context)
    var count = 1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(TextView(context).apply {
            text = "-"
            setOnClickListener { if (count > 1) setCount(count - 1, true) }
        })
        addView(countText)
        addView(TextView(context).apply {
            text = "+"
            setOnClickListener { setCount(count + 1, true) }
        })
        setCount(1, false)
    }

    fun setListener(listener: OnCountListener?) {
        this.listener = listener
    }

    /** Shows [newCount]; [notify] hands it on to the listener. */
    fun setCount(newCount: Int, notify: Boolean) {
        count = newCount
        countText.text = newCount.toString()
        if (notify) listener?.onCountChanged(newCount)
    }
}
