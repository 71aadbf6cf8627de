/*
 * Passes each touch that reaches the RecyclerView to the gesture detector and intercepts the touch
 * whenever the detector reports it handled; the other two callbacks do nothing.
 */
package com.talmetec.talmetec.fragment.meal

import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

class GestureTouchListener constructor(private val compat: GestureDetectorCompat) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return compat.onTouchEvent(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
