package com.ca.jalvabex.customer.app.order.model

/**
 * What every confirm-order price row shows: an icon, a title and an amount (which may hold HTML).
 */
open class ConfirmOrderBaseSubtotalEntity {
    var icon: String? = null
    var title: String? = null
    var amount: String? = null
}
