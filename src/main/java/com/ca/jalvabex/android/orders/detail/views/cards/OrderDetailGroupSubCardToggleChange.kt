/*
 * Fold and expand calls shared by the group card's toggle.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

interface OrderDetailGroupSubCardToggleChange {
    fun onCardFold()
    fun onCardExpand()
}
