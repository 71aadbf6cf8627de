/*
 * Holds the button text and sold count that GroupPurchaseSnapUpCardView shows; either may be null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

data class GroupPurchaseSnapUpCardViewModel(
    /**
     * 立即抢购
     */
    val snapUpText: String?,

    /**
     * 售出数量
     */
    val soldCount: String?
)
