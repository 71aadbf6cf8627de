package com.talmetec.talmetec.fragment.helpSupport

/**
 * Where an order stands, as the order-status screen tells it; each status picks that screen's sections. NONE: no
 * order (no sections); UNKNOWN: the FAQ on checking a status.
 */
enum class OrderStatus {
    ORDER_RECEIVED,
    ORDER_RECEIVED_NON_ASAP,
    ORDER_RESTAURANT_CONFIRMED,
    DRIVER_HEAD_OUT,
    DRIVER_EN_ROUTE,
    ORDER_READY_DRIVER_UNSTARTED,
    ORDER_COMPLETE,
    UNKNOWN,
    NONE;

    companion object {
        /** The FAQ-only screen (check order status): the sections of UNKNOWN. */
        @JvmField
        val DISPLAY_FAQ = UNKNOWN
    }
}
