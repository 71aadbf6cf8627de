/*
 * Names the dialog's three sections, each with a string type key.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

enum class RestaurantDiscountsDialogDirection(val type: String) {
    DISCOUNT("discount"),
    VOUCHER_OR_PACK("voucherOrPack"),
    ACTIVITY("activity")
}
