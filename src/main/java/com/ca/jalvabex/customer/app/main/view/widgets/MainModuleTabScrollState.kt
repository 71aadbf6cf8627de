package com.ca.jalvabex.customer.app.main.view.widgets

/**
 * Tracks whether the tab list is scrolling, so selection updates can wait
 * until scrolling stops.
 */
internal class MainModuleTabScrollState {
    private var isScrolling = false

    val canApplySelectionImmediately: Boolean
        get() = !isScrolling

    /**
     * Returns true only on the change from scrolling to stopped, the moment deferred selection
     * should apply; repeated states return false.
     */
    fun onScrollStateChanged(isScrolling: Boolean): Boolean {
        if (this.isScrolling == isScrolling) {
            return false
        }
        this.isScrolling = isScrolling
        return !isScrolling
    }
}
