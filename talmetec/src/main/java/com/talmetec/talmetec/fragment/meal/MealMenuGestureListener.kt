package com.talmetec.talmetec.fragment.meal

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Taps on the menu page's list (through GestureTouchListener): the category header pinned over the list's top is
 * drawn by the sticky-header decoration, not a row, so a tap inside its height, once the list has scrolled past the
 * first row, opens the category selection as the header row's own toggle does, and the tap is claimed. Other touches
 * go on to the rows.
 */
class MealMenuGestureListener(
    private val fragment: MealMenuFragment,
    private val layoutManager: LinearLayoutManager
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (layoutManager.findFirstVisibleItemPosition() <= 0) return false
        if (e.y > fragment.getScrollOffset()) return false
        val listener = fragment.onDemandListener ?: return false
        listener.onClickCategory()
        return true
    }
}
