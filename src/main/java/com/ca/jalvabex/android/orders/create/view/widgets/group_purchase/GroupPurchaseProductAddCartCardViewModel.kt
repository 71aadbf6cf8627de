/*
 * Holds the display data for the add-to-cart price card and derives a currency label that falls
 * back to the app-wide price unit.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.cache.ApplicationMemory

data class GroupPurchaseProductAddCartCardViewModel(
    val productPrice: String?,
    val productDiscountDesc: String?,
    val productSavedDesc: String?,
    val productDashPrice: String?,
    val currency: String?
) {
    val currencyCompat: String
        get() {
            // A null or blank currency uses the price unit from ApplicationMemory.
            return if (!currency.isNotNullOrEmptyOrBlank()) {
                ApplicationMemory.getInstance().getPriceUnit()
            } else {
                currency!!
            }
        }
}
