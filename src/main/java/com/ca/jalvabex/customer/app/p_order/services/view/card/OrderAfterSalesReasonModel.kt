/*
 * Holds the reason title, the hint, and the photo and word limits for after-sales reason input.
 */
package com.ca.jalvabex.customer.app.p_order.services.view.card

data class OrderAfterSalesReasonModel(
    val reasonTitle: String,
    val reasonHint: String,
    val maxPhotos: Int,
    val maxWordsNum: Int
)
