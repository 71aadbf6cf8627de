package com.ca.jalvabex.android.orderservice.view.dialogs

/**
 * Title and content of the prompt shown before an order is cancelled.
 */
data class CancelOrderPromptData(val title: String?, val content: String?)
