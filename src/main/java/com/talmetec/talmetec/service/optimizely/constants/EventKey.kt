/*
 * Each constant carries in value the event-name string sent to tracking, so renaming a constant
 * leaves the tracked key unchanged.
 */
package com.talmetec.talmetec.service.optimizely.constants

enum class EventKey(val value: String) {
    ORDER_PLACED("checkout_order_placed"),
    VIEW_SCREEN("checkout_view_screen"),
    ABANDON_CART("checkout_abandon_cart"),
    ORDER_AMOUNT("checkout_order_amount"),
    TIP_AMOUNT("checkout_tip_amount"),
    JOINED_PLUS("checkout_talmetec_plus_enroll_from_banner"),
    MENU_ENROLL_TALMETEC_PLUS("menu_successful_enroll_chowbusplus"),
    PICKUP_ORDER_PLACE("pickup_order_place"),
}
