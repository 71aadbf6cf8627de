/*
 * Callbacks that CustomRefreshLayout raises for refresh and load-more.
 */
package com.jalvabex.ca.refresh_layout

interface FTRefreshListener {
    fun onRefreshListener(refreshLayout: CustomRefreshLayout)

    fun onLoadMoreListener(refreshLayout: CustomRefreshLayout)
}
