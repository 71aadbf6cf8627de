/*
 * Holds the buy state and the optional voucher-package data for the prompt.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity

data class OrderCreateVoucherBuyPromptViewModel(
    val isBuy: Boolean = false,
    val orderVoucherInfo: PreOrderVoucherPackageBuyPromptEntity? = null
)
