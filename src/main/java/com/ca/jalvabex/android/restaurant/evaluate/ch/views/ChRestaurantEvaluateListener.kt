/*
 * Callback contract for loading more review data and for a refresh click.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.views

interface ChRestaurantEvaluateListener {
    //加载更多数据
    fun loadMoreData()

    //点击刷新按钮
    fun clickRefresh()
}
