package com.ca.jalvabex.android.orders.detail.views.adapters

import com.ca.jalvabex.model.order.detail.TopUpRedPacketData

/**
 * Told when the custom-price red packet option is tapped, so the page can ask for the amount.
 */
fun interface OnOptionItemSelectedListener {
    fun onSelectedCustomPrice(data: TopUpRedPacketData)
}
