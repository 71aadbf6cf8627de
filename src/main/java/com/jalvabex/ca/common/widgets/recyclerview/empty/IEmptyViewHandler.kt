package com.jalvabex.ca.common.widgets.recyclerview.empty

/**
 * Shows or hides the empty view of an EmptyRecyclerView as its adapter becomes empty or not.
 */
fun interface IEmptyViewHandler {
    fun onVisibleChanged(isEmptyViewVisible: Boolean)
}
