package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

/**
 * Notes shown on the group purchase product card
 *
 * @param validContent[String] expire date
 * @param useTimes[String] use time
 * @param refundRules[List] refund rules
 * @param useRules[List] use rules
 */
data class GroupPurchaseProductNotesCardViewModel(
    val validContent: String?,
    val useTimes: String?,
    val refundRules: List<String>?,
    val useRules: List<String>?
)
