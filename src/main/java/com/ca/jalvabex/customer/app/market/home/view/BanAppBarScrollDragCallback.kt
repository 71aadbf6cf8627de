package com.ca.jalvabex.customer.app.market.home.view

import com.google.android.material.appbar.AppBarLayout

/**
 * Lets the AppBarLayout be dragged by touch only when isScroll is true; the flag is fixed at
 * construction.
 */
class BanAppBarScrollDragCallback(
    val isScroll: Boolean
) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return isScroll
    }
}
