/*
 * Carries the card's title, hint, dialog title and mutable refund account list.
 */
package com.ca.jalvabex.customer.app.aftersales.view.card

import com.ca.jalvabex.model.order.service.RefundAccountItemBean

data class RefundAccountModel(
    val title: String?,
    val hint: String?,
    val accounts: MutableList<RefundAccountItemBean>,
    val dialogTitle: String?,
)
