/*
 * Callbacks for the message screen: MessageTopEntranceView passes a category's type string to
 * onMessageTitleClick, and onMessageItemClick takes one stored message.
 */
package com.ca.jalvabex.customer.app.message_v2.widget

import ca.jalvabex.common.dao.message.SystemMessageEntity

/**
 * 我的消息页：消息分类标题与单条消息的点击
 */
interface MyMessageItemClickListener {
    fun onMessageTitleClick(messageType: String?)

    fun onMessageItemClick(messageItemBean: SystemMessageEntity?)
}
