package com.ca.jalvabex.customer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

/**
 * A multi-line input inside a scrolling page: while a finger drags over it and its own text can
 * still scroll, the parent is asked not to take the gesture, so the text scrolls instead of the
 * page.
 */
class EditTextWithScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            val release = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            parent?.requestDisallowInterceptTouchEvent(!release)
        }
        return super.onTouchEvent(event)
    }
}
