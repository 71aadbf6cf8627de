package com.talmetec.talmetec.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talmetec.talmetec.model.lunch.Stop

/**
 * The lunch checkout's pickup times (the checkout screens' `lunchPickupTime`): one choice per delivery time of the
 * chosen stop. A choice's id is that time's index in the stop's `delivery_times`, which is how the checkout reads the
 * checked one; none is checked until the user picks one.
 */
class LunchPickupTime @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    fun setupPickupTimeForStop(stop: Stop?) {
        clearCheck()
        removeAllViews()
        stop?.delivery_times?.forEachIndexed { index, time ->
            if (time != null) {
                addView(RadioButton(context).apply {
                    id = index
                    text = time.timeRangeString()
                })
            }
        }
    }
}
