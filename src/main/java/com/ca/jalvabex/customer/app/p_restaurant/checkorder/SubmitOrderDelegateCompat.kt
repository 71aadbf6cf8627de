package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import com.ca.jalvabex.remote_config.sync.RemoteConfigSync

const val SUBMIT_ORDER_MODULE = "submitOrder"
const val SUBMIT_ORDER_EVENT_KEY = "submit_order"

/**
 * The compat path is on when the remote value is "1" or the key is missing; any other value turns
 * it off.
 */
fun isOpenSubmitOrderDelegateCompat(): Boolean {
    val config = RemoteConfigSync.getStringProperty("checkOrderConfig")
        ?: "1"
    return config == "1"
}
