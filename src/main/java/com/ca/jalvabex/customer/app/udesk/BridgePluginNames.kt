/*
 * Each constant carries the string name under which its bridge plugin is registered.
 */
package com.ca.jalvabex.customer.app.udesk

enum class BridgePluginNames(val value: String) {
    CONTACT_MERCHANT("contactMerchant"),
    APPLY_AFTER_SALES("applyAfterSales"),
    SKIP_VIP_CENTER("skipVipCenter"),
    SKIP_VIP_MANAGER("skipVipManager"),
    SKIP_ORDER_DETAIL("skipOrderDetail"),
    CANCEL_ORDER("cancelOrder"),
    /**
     * The registered string is callDeliverer, which differs from the constant's own name.
     */
    CONTACT_DELIVERER("callDeliverer"),
    ORDER_URGE("orderUrge"),
}
