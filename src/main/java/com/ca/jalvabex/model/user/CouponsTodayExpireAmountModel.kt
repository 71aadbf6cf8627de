/*
 * Pairs a currency with an amount expiring today, both kept as nullable strings.
 */
package com.ca.jalvabex.model.user

data class CouponsTodayExpireAmountModel(
    val currency: String?,
    val todayExpireAmount: String?
)
