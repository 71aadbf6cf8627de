package com.ca.jalvabex.model.message

/**
 * 全部未读消息数：消息中心未读数、待评价订单数、客服是否有新消息（红点）
 */
data class AllUnreadMessageCountModel(
    val messageUnreadCount: Int? = null,
    val toReviewCount: Int? = null,
    val isShowUDeskRedPoint: Boolean = false
)
