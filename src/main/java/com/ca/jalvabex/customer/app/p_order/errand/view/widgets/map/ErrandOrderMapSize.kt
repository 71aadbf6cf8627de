/*
 * Two size values, SMALL and BIG, for the errand order map.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map

enum class ErrandOrderMapSize {
    SMALL,
    BIG
}
