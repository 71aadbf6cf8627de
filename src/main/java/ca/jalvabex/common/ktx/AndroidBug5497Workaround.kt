package ca.jalvabex.common.ktx

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * For full-screen (translucent status bar) pages where adjustResize has no effect: shrinks the
 * content to the part of the window the soft keyboard leaves visible, and restores it when the
 * keyboard closes.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val childOfContent: View? =
        activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = child.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            child.layoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                usableHeightSansKeyboard - heightDifference
            } else {
                usableHeightSansKeyboard
            }
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
