/*
 * Implemented by views that show the total unread count; the model passed in may be null.
 */
package com.ca.jalvabex.customer.app.message_v2.observer

import com.ca.jalvabex.model.message.AllUnreadMessageCountModel

/**
 * 全部未读消息数的观察者
 */
interface AllMessageCountObserver {
    fun updateAllMessageCount(messageData: AllUnreadMessageCountModel?)
}
