/*
 * Shows system messages in a ListAdapter, which diffs each submitted list with
 * messageDiffCallbackImpl. Each row shows an icon, title, date and content, and the details area
 * appears only when the link is not blank. Tapping a row hands its link to the callback set
 * through setMessageItemClick.
 */
package com.ca.jalvabex.customer.app.message_v2.view.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MessageListItemLayoutBinding
import com.ca.jalvabex.model.message.MessageTypeEnum

class MessageListAdapter :
    ListAdapter<SystemMessageEntity, RecyclerView.ViewHolder>(messageDiffCallbackImpl) {

    /**
     * This callback receives the tapped row's link, which may be null or blank.
     */
    private var block: ((String?) -> Unit)? = null

    /**
     * Taps read block when they happen, so replacing it also affects rows that are already bound.
     */
    fun setMessageItemClick(block: ((String?) -> Unit)?) {
        this.block = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MessageListItemLayoutBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is Holder) {
            holder.viewBinding.apply {
                // Promotional messages use their own icon as both placeholder and error image, and
                // all other types share the default avatar.
                val defaultIconRes = if (item.messageType == MessageTypeEnum.PROMOTIONAL.type) {
                    R.drawable.my_message_list_promotional_icon
                } else {
                    R.mipmap.ic_avatar_msg_default
                }
                ivAvatarMessage.loadThumbnail(
                    item.icon,
                    placeHolder = defaultIconRes,
                    error = defaultIconRes
                )
                tvTitleMessage.text = item.title
                tvCreateDateMessage.text = item.formatData
                tvContentMessage.text = item.content
                llLookDetails.isVisible = item.link.isNotNullOrEmptyOrBlank()
                // The listener is set again on every bind and captures this item, so a recycled
                // row reports its current link. It fires even when the details area is hidden.
                root.onNoDoubleClickListener {
                    block?.invoke(item.link)
                }
            }
        }
    }

    inner class Holder(val viewBinding: MessageListItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

/**
 * Messages are the same row when their ids match; a row rebinds when any stored field changed.
 */
val messageDiffCallbackImpl = object : DiffUtil.ItemCallback<SystemMessageEntity>() {

    // Matching ids make DiffUtil treat the old and new items as one row, which is then moved or
    // updated instead of removed and inserted.
    override fun areItemsTheSame(oldItem: SystemMessageEntity, newItem: SystemMessageEntity): Boolean {
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(oldItem: SystemMessageEntity, newItem: SystemMessageEntity): Boolean {
        // A false result makes ListAdapter rebind the row through onBindViewHolder.
        return oldItem == newItem
    }
}
