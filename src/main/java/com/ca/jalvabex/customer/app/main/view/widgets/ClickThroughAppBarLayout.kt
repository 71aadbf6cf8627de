/*
 * An app bar layout that offers each touch event to an optional attached helper before normal
 * dispatch. Until setViewThroughHelper is called, every event takes the standard AppBarLayout
 * path.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.jalvabex.ca.common.widgets.ViewThroughHelper
import com.google.android.material.appbar.AppBarLayout

class ClickThroughAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    private var viewThroughHelper: ViewThroughHelper? = null

    fun setViewThroughHelper(viewThroughHelper: ViewThroughHelper) {
        this.viewThroughHelper = viewThroughHelper
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only an explicit true consumes the event. A false result or a missing helper falls
        // through to super.
        if (viewThroughHelper?.handlePenetrateClickDispatch(this as ViewGroup, ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
