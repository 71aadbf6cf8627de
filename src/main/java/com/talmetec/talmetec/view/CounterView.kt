package com.talmetec.talmetec.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * An amount of money that counts from the amount it showed to the one it is given (the profile's
 * credits and savings): as dollars and cents for a Float, whole dollars for an Int.
 */
class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var shownValue = 0f
    private var animator: ValueAnimator? = null

    fun setCurrentValue(value: Float) = countTo(value, true)

    fun setCurrentValue(value: Int) = countTo(value.toFloat(), false)

    private fun countTo(value: Float, withCents: Boolean) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(shownValue, value).apply {
            duration = COUNT_DURATION_MS
            addUpdateListener {
                shownValue = it.animatedValue as Float
                text = format(shownValue, withCents)
            }
            start()
        }
    }

    private fun format(value: Float, withCents: Boolean): String =
        if (withCents) String.format(Locale.US, "$%.2f", value) else String.format(Locale.US, "$%d", Math.round(value))

    companion object {
        private const val COUNT_DURATION_MS = 1000L
    }
}
