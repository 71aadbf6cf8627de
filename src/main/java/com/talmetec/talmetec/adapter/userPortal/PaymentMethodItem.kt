package com.talmetec.talmetec.adapter.userPortal

import androidx.annotation.DrawableRes

/** One row of the membership card's payment methods: the current card (checked) or the row to add a new one. */
data class PaymentMethodItem(
    val title: String,
    val description: String?,
    @DrawableRes val icon: Int,
    val showCheckMark: Boolean,
    val enable: Boolean,
)
