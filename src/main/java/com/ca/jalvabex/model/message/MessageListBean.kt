package com.ca.jalvabex.model.message

/**
 * 消息列表的一页
 */
data class MessageListBean(
    val rows: List<MessageListItemBean?>?,
    val hasNext: Boolean?
)
