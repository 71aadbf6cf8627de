package com.talmetec.talmetec.adapter.userPortal

/** One row of the membership payment history: its date, amount and state, as shown. */
data class SubscriptionPaymentItem(
    val date: String,
    val amount: String,
    val state: String,
)
