/*
 * Result callbacks from the filter dialog: the confirmed filter list with a count, clear, and
 * dismiss.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean

interface OnRestaurantFilterListener {
    fun onSureClick(dataList: List<ChRestaurantFilterTypeBean>, number: Int)
    fun onCleanClick()
    fun dismiss()
}
