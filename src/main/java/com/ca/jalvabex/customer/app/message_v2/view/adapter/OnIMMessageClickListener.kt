package com.ca.jalvabex.customer.app.message_v2.view.adapter

import android.view.View

import com.ca.jalvabex.domain.message.IMMessageViewTypeBean

/**
 * Callbacks from the IM message list; onItemDelete receives the count left after removal, so zero
 * means the list is now empty.
 */
interface OnIMMessageClickListener {
    /**
     * 点击所有消息
     */
    fun onViewAllClick(isLocalLife: Boolean)

    /**
     * 点击消息
     */
    fun onItemClick(itemBean: IMMessageViewTypeBean)

    /**
     * 长按
     */
    fun onItemLongClick(itemBean: IMMessageViewTypeBean, rootView: View)

    /**
     * 删除单条记录
     * @param messageSize 当前消息列表剩余条数
     */
    fun onItemDelete(messageSize: Int)
}
