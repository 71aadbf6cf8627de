package ca.jalvabex.android.udesk.model

/**
 * 用户与客服的连接状态
 */
data class UDeskConnectStateModel(val status: Int?)
