package com.ca.jalvabex.customer.app.restaurantssearch.model

/**
 * Paging fields the dine-in search responses share; read by convertToDineInSearchInfoData.
 */
open class DineInBaseData(
    val hasNext: Boolean? = null,
    val sessionId: String? = null
)
