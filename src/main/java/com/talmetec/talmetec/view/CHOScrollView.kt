/*
 * Scroll view that takes touch handling from its parents and caps its own height at 240dp.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.talmetec.talmetec.app.TalmetecApplication

class CHOScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Stops ancestors from intercepting this gesture, so an outer scrolling container does not
        // steal it.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        try {
            // The parent's height spec is replaced by AT_MOST 240dp converted to pixels; if the
            // conversion throws, the original spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(TalmetecApplication.getInstance().dpToPx(240f).toInt(), MeasureSpec.AT_MOST)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
