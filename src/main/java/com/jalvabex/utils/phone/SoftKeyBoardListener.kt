/*
 * Watches an activity's decor view on every global layout and compares the visible window height
 * with the last height it recorded. From that it reports the keyboard being shown or hidden,
 * together with the height change. The static setListener builds a new watcher on each call and
 * attaches the listener; a null activity is ignored.
 */
package com.jalvabex.utils.phone

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height
 * (a change of more than 200 px counts).
 */
class SoftKeyBoardListener private constructor(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int, screenHeight: Int)
        fun keyBoardHide(height: Int, screenHeight: Int)
    }

    private val rootView = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // The first layout only records the baseline height, so no event fires before a
            // comparison is possible.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            val screenHeight = rootView.height
            // The baseline moves only when a change of more than 200 px fires an event, so smaller
            // shifts keep being measured against the old baseline. For example, going from 1800 to
            // 1000 reports show with 800.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight, screenHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight, screenHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    companion object {
        @JvmStatic
        fun setListener(activity: Activity?, listener: OnSoftKeyBoardChangeListener) {
            activity ?: return
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
