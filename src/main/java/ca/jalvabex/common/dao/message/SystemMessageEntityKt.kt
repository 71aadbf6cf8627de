/*
 * Maps a server MessageListItemBean into a SystemMessageEntity for Room, stamping it with the
 * current user's id.
 */
@file:JvmName("SystemMessageEntityKt")

package ca.jalvabex.common.dao.message

import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.message.MessageListItemBean

/**
 * 转换为本地 room 数据库的 item
 *
 * defaultReadStatus 大于 0 时覆盖服务端返回的已读状态
 */
fun MessageListItemBean.convertSystemMessageEntity(defaultReadStatus: Long = 0) =
    SystemMessageEntity().also {
        it._id = id.toString()
        it.title = title
        it.content = content
        it.icon = icon
        it.link = link
        it.createdAt = createdAt
        // For example, defaultReadStatus 1 stores 1 whatever the server sent, and with 0 a null
        // server readStatus becomes 0.
        it.readStatus = if (defaultReadStatus > 0) defaultReadStatus else readStatus?.toLong() ?: 0
        it.messageType = messageType
        it.timeStr = timeStr?.toLong() ?: 0
        it.userId = UserInfoHolder.getmInstance().userId
        it.country= country
        it.expirationDate = expirationDate ?: 0
    }
