package ca.jalvabex.android.udesk.model

/**
 * 客服离线未读消息数
 */
data class UDeskUnReadCountModel(val count: Int?)
