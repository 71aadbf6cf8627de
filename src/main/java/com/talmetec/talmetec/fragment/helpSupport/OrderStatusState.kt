package com.talmetec.talmetec.fragment.helpSupport

import android.view.View

/** The order-status screen's state: the status, its ETA in minutes when known, and the status view built for it. */
data class OrderStatusState(
    var status: OrderStatus,
    var etaMinutes: Int? = null,
    var statusView: View? = null,
) {
    companion object {
        fun default() = OrderStatusState(OrderStatus.NONE)
    }
}
