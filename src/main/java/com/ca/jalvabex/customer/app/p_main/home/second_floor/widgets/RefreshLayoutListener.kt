package com.ca.jalvabex.customer.app.p_main.home.second_floor.widgets

import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * What the home's pull-down (refresh, with the second floor above it) tells the page.
 */
interface RefreshLayoutListener {

    fun onRefreshCallback()

    fun onLoadMoreCallback()

    /**
     * The header is pulled: offset of headerHeight, up to maxDragHeight; percent is offset/headerHeight.
     */
    fun onHeaderMoving(
        isFestivalBanner: Boolean,
        enableTwoFloor: Boolean,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int,
    ) {
    }

    fun onRefreshStateChange(state: RefreshState)
}
