/*
 * One row of the system-message list: a view type plus exactly one of three payloads. The primary
 * constructor is private, and each public constructor takes one payload kind and leaves the other
 * two null. Parcelize generates the parceling.
 */
package com.ca.jalvabex.domain.message

import android.os.Parcelable
import ca.jalvabex.common.dao.message.SystemMessageEntity
import kotlinx.parcelize.Parcelize

/**
 * 我的消息中系统消息卡片的一行：type 为 VIEW_TYPE_MESSAGE、VIEW_TYPE_TITLE 或 VIEW_TYPE_EMPTY，对应的数据三选一
 */
@Parcelize
class SystemMessageViewTypeBean private constructor(
    val type: Int,
    val systemMessageBean: SystemMessageEntity?,
    val systemMessageTitleBean: MessageListItemViewTypeTitleBean?,
    val emptyMessageBean: MessageListItemViewTypeEmptyBean?
) : Parcelable {
    /**
     * type is stored as given and is not checked against the payload kind.
     */
    constructor(type: Int, bean: SystemMessageEntity) : this(type, bean, null, null)

    constructor(type: Int, bean: MessageListItemViewTypeTitleBean) : this(type, null, bean, null)

    constructor(type: Int, bean: MessageListItemViewTypeEmptyBean) : this(type, null, null, bean)
}
