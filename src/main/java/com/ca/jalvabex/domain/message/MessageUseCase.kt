/*
 * Builds display rows for the message screen from two sources: locally stored system message
 * entities and IM sessions. convertSystemMessage scans entities in list order and keeps at most
 * two promotional entries and one of any other type. It then emits a transactional section and a
 * promotional section, each a title row followed by the kept rows or one empty row, with
 * hasUnReadMessage setting the title's unread flag. parseIMMessage either maps sessions straight
 * to rows or splits them by the local-life tag, and processMessageGroup adds a title carrying the
 * group's summed unread count. convertIMMessage and getRecentContactContent fill each row's text,
 * time and read state.
 */
package com.ca.jalvabex.domain.message

import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.android.im.api.model.IMessageRemoteExtType
import ca.jalvabex.android.im.api.recent.FTIMSession
import ca.jalvabex.android.im.impl.FTUIKitImpl
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.model.message.MessageListItemBean
import com.ca.jalvabex.model.message.MessageTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

const val VIEW_TYPE_MESSAGE = 0
const val VIEW_TYPE_TITLE = 1
const val VIEW_TYPE_EMPTY = 2

const val ACTIVITY_MESSAGE_SHOW_NUM = 2
const val SYSTEM_MESSAGE_SHOW_NUM = 1

/**
 * A positive defaultReadStatus overrides the bean's own value; for example, passing 1 stores 1
 * whatever the bean holds. With the default 0 the bean's readStatus is used, and null becomes 0.
 */
fun MessageListItemBean.convertSystemMessageEntity(defaultReadStatus: Long = 0): SystemMessageEntity {
    return SystemMessageEntity().also {
        it._id = id.toString()
        it.title = title
        it.content = content
        it.icon = icon
        it.link = link
        it.createdAt = createdAt
        it.readStatus = if (defaultReadStatus > 0) {
            defaultReadStatus
        } else {
            readStatus?.toLong() ?: 0
        }
        it.messageType = messageType
        it.timeStr = timeStr?.toLong() ?: 0
        // The entity is tagged with the user id held by UserInfoHolder at the moment of
        // conversion.
        it.userId = UserInfoHolder.getmInstance().userId
    }
}

/**
 * Nothing is sorted here, so the earliest entries of each kind in the input are the ones kept.
 */
fun List<SystemMessageEntity>.convertSystemMessage(): List<SystemMessageViewTypeBean> {

    val actBeanList = mutableListOf<SystemMessageViewTypeBean>()
    val systemBeanList = mutableListOf<SystemMessageViewTypeBean>()
    val result = mutableListOf<SystemMessageViewTypeBean>()

    var actSize = 0
    var systemSize = 0

    for (entity in this) {
        if (entity.messageType == MessageTypeEnum.PROMOTIONAL.type) {
            if (actSize < ACTIVITY_MESSAGE_SHOW_NUM) {
                // Only the second kept promotional entry is flagged: the first gets 0 and the
                // second gets 1.
                entity.foldFlag = if (1 == actSize) 1 else 0
                actBeanList.add(SystemMessageViewTypeBean(VIEW_TYPE_MESSAGE, entity))
                actSize++
            }
        } else {
            if (systemSize < SYSTEM_MESSAGE_SHOW_NUM) {
                systemBeanList.add(SystemMessageViewTypeBean(VIEW_TYPE_MESSAGE, entity))
                systemSize++
            }
        }

        // The scan stops once both quotas are full, for example after 2 promotional entries and 1
        // other. Otherwise it walks the whole list.
        if (actSize < ACTIVITY_MESSAGE_SHOW_NUM || systemSize < SYSTEM_MESSAGE_SHOW_NUM) continue
        else break
    }

    //系统消息
    result.add(
        SystemMessageViewTypeBean(
            VIEW_TYPE_TITLE,
            MessageListItemViewTypeTitleBean(
                MessageTypeEnum.TRANSACTIONAL.type,
                if (hasUnReadMessage(MessageTypeEnum.TRANSACTIONAL.type)) 1 else 0,
                if (systemBeanList.isNotEmpty()) 1 else 0
            )
        )
    )
    // The title's unread flag checks every entity of the type, including ones not kept. The
    // section then gets either its kept rows or a single empty placeholder row.
    if (systemBeanList.isNotEmpty()) {
        result.addAll(systemBeanList)
    } else {
        result.add(
            SystemMessageViewTypeBean(
                VIEW_TYPE_EMPTY,
                MessageListItemViewTypeEmptyBean(MessageTypeEnum.TRANSACTIONAL.type)
            )
        )
    }

    // The promotional section always follows the transactional one, so even an empty input yields
    // four rows: title, empty, title, empty.
    result.add(
        SystemMessageViewTypeBean(
            VIEW_TYPE_TITLE,
            MessageListItemViewTypeTitleBean(
                MessageTypeEnum.PROMOTIONAL.type,
                if (hasUnReadMessage(MessageTypeEnum.PROMOTIONAL.type)) 1 else 0,
                if (actBeanList.isNotEmpty()) 1 else 0
            )
        )
    )
    if (actBeanList.isNotEmpty()) {
        result.addAll(actBeanList)
    } else {
        result.add(
            SystemMessageViewTypeBean(
                VIEW_TYPE_EMPTY,
                MessageListItemViewTypeEmptyBean(MessageTypeEnum.PROMOTIONAL.type)
            )
        )
    }

    return result
}

/**
 * Returns true at the first entity of the given type whose readStatus is 0. Entities of other
 * types are skipped, and an empty list gives false.
 */
fun List<SystemMessageEntity>.hasUnReadMessage(messageType: String): Boolean {
    for (entity in this) {
        if (entity.messageType != messageType) continue
        if (entity.readStatus == 0L) return true
    }
    return false
}

/**
 * 将本地会话信息，分类产生UI展示列表数据
 *
 * @param needGrouping 是否分类区分
 */
fun List<FTIMSession>.parseIMMessage(needGrouping: Boolean = false): List<IMMessageViewTypeBean> {
    // Without grouping, each session becomes one row of view type 2 and no title rows are added.
    if (!needGrouping) {
        return map { session ->
            IMMessageViewTypeBean(
                2,
                session.convertIMMessage()
            )
        }
    }

    // partition keeps the input order within both lists. A session is local-life when its tag
    // equals that type's value as a Long.
    val (localLifeSessions, otherSessions) = partition { item ->
        item.tag == IMBusinessType.LOCAL_LIFE.type.toLong()
    }

    // The local-life group shows at most 2 rows after its title.
    val localLife = processMessageGroup(
        sessions = localLifeSessions,
        titleType = VIEW_TYPE_TITLE,
        maxDisplay = 2
    )

    // The other group's title row uses VIEW_TYPE_MESSAGE as its view type and has no display cap.
    val other = processMessageGroup(
        sessions = otherSessions,
        titleType = VIEW_TYPE_MESSAGE
    )

    // A block is left out entirely when its group is empty.
    return localLife + other
}

private fun processMessageGroup(
    sessions: List<FTIMSession>,
    titleType: Int,
    maxDisplay: Int = Int.MAX_VALUE
): List<IMMessageViewTypeBean> {
    if (sessions.isEmpty()) return emptyList()

    // The total counts every session in the group, shown or not. For example, three sessions with
    // 1, 0 and 4 unread give a title of 5 while only two rows are shown.
    val unReadCount = sessions.sumOf { it.convertIMMessage().unReadCount ?: 0 }
    val titleBean = IMMessageViewTypeBean(
        viewType = titleType,
        unReadNum = unReadCount
    )

    val messages = sessions.take(maxDisplay)
        .map { IMMessageViewTypeBean(2, it.convertIMMessage()) }

    // The title keeps the same row objects that follow it in the returned list.
    titleBean.imList = messages.toMutableList()

    return listOf(titleBean) + messages
}

private fun FTIMSession.convertIMMessage(): IMMessageBean {
    val imMessageBean =
        IMMessageBean(sessionInfo?.nickName, sessionInfo?.avatarUrl, contactId, tag)
    // Without a recent contact, content and createdAt keep whatever IMMessageBean sets by default.
    if (recentContact != null) {
        imMessageBean.content = recentContact.getRecentContactContent(this)
        imMessageBean.createdAt = recentContact.time
    }

    // Any unread message marks the row 0; for example, unreadCount 3 gives 0 and unreadCount 0
    // gives 1.
    imMessageBean.readStatus = if (unreadCount > 0) 0 else 1

    imMessageBean.sessionType = sessionType
    imMessageBean.unReadCount = unreadCount

    return imMessageBean
}

/**
 * Text is chosen in this order: the extension's translate-source value, then the customization
 * digest, then the raw content.
 */
fun RecentContact.getRecentContactContent(fTIMSession: FTIMSession): String {
    var txt: String? = null

    if (extension != null) {
        val tmpExtension = extension
        // Only a non-null value under the translate-source key is used, and it is cast to String?.
        if (!tmpExtension.isNullOrEmpty() && tmpExtension[IMessageRemoteExtType.TRANSLATE_SOURCE_TYPE.type] != null) {

            txt = tmpExtension[IMessageRemoteExtType.TRANSLATE_SOURCE_TYPE.type] as String?
        }
    }
    if (txt == null) {
        // The digest is looked up for the session's recentContact.
        val strByTypeRecentContact = getRecentContactType(fTIMSession.recentContact)
        if (strByTypeRecentContact == null) {
            txt = fTIMSession.recentContact.content
        } else {
            txt = strByTypeRecentContact
        }
    }

    return txt
}


/**
 * With no customization this returns an empty string, so the raw-content fallback is reached only
 * when a customization exists and returns null.
 */
fun getRecentContactType(recentContact: RecentContact): String? {
    return if (FTUIKitImpl.getRecentCustomization() != null) {
        FTUIKitImpl.getRecentCustomization()?.getDefaultDigest(recentContact)
    } else {
        ""
    }
}
