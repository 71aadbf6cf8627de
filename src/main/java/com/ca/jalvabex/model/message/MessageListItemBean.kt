package com.ca.jalvabex.model.message

/**
 * 服务端返回的一条消息，存入本地库时转换为 SystemMessageEntity
 */
data class MessageListItemBean(
    val id: Long?,
    val title: String?,
    val content: String?,
    val icon: String?,
    val link: String?,
    val createdAt: String?,
    val readStatus: Int?,
    val messageType: String?,
    val timeStr: String?,
    val country: String?,
    val expirationDate: Long?
)
