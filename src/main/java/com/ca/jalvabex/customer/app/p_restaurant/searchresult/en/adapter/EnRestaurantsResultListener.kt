/*
 * Callback for the reset button on the empty search result row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter

interface EnRestaurantsResultListener {
    /**
     * 点击重置按钮
     * */
    fun onResetFilterButtonClick()
}
