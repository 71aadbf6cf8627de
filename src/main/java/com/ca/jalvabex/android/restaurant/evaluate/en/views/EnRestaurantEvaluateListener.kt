/*
 * Two callbacks the review view fires: load more data, and refresh clicked.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.views

interface EnRestaurantEvaluateListener {

    fun loadMoreData()

    fun clickRefresh()
}
