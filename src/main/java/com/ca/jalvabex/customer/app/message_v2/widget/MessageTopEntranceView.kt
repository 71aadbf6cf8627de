/*
 * Builds the three entries at the top of the message list and keeps their unread badges. Taps on
 * the activity and system entries go to the listener set through setMyMessageItemClickListener, as
 * a MessageTypeEnum type string. The local-life entry opens IMMessageListActivity by itself. The
 * local-life entry starts hidden until showLocalLifeEnter(true) is called. Its badge comes from
 * updateLocalLifeImUnreadNum, and the other two badges come from the category title rows passed to
 * updateSystemMsgEntranceNum.
 */
package com.ca.jalvabex.customer.app.message_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.im.api.model.IMBusinessType
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.message_v2.view.IMMessageListActivity
import com.ca.jalvabex.customer.databinding.MyMessageListTopEntranceViewBinding
import com.ca.jalvabex.domain.message.SystemMessageViewTypeBean
import com.ca.jalvabex.model.message.MessageTypeEnum

/**
 * 我的消息顶部入口：活动消息、本地生活IM、系统消息，各带未读数
 */
class MessageTopEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views are added to this ConstraintLayout
     * and reached through viewBinding.
     */
    private val viewBinding = MyMessageListTopEntranceViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until a host sets it; until then taps on the activity and system entries do nothing.
     */
    private var myMessageItemClickListener: MyMessageItemClickListener? = null

    init {
        viewBinding.clActivityMsg.onNoDoubleClickListener {
            myMessageItemClickListener?.onMessageTitleClick(MessageTypeEnum.PROMOTIONAL.type)
        }
        viewBinding.clSystemMsg.onNoDoubleClickListener {
            myMessageItemClickListener?.onMessageTitleClick(MessageTypeEnum.TRANSACTIONAL.type)
        }
        viewBinding.clLocalLifeIm.onNoDoubleClickListener {
            // Handled here rather than through the listener, so this entry works even when no
            // listener is set.
            IMMessageListActivity.startActivity(context, IMBusinessType.LOCAL_LIFE.type, true)
        }
        // Hidden from the start; a host that offers the local-life IM has to call
        // showLocalLifeEnter(true).
        showLocalLifeEnter(false)
    }

    fun setMyMessageItemClickListener(listener: MyMessageItemClickListener?) {
        myMessageItemClickListener = listener
    }

    /**
     * 按消息分类标题行的未读数更新活动消息与系统消息入口
     */
    fun updateSystemMsgEntranceNum(msgList: List<SystemMessageViewTypeBean?>?) {
        // A null list changes nothing, and rows without a title bean are skipped. Any type other
        // than TRANSACTIONAL counts toward the activity badge, and when two rows map to one entry
        // the later count wins. For example, rows TRANSACTIONAL 3 and PROMOTIONAL 0 show a system
        // badge of 3 and hide the activity badge.
        msgList?.forEach { bean ->
            val title = bean?.systemMessageTitleBean ?: return@forEach
            val unread = title.unReadCount ?: 0
            if (title.messageType == MessageTypeEnum.TRANSACTIONAL.type) {
                showUnreadNum(viewBinding.tvSysUnreadNum, unread)
            } else {
                showUnreadNum(viewBinding.tvActUnreadNum, unread)
            }
        }
    }

    fun showLocalLifeEnter(show: Boolean) {
        viewBinding.clLocalLifeIm.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.ivImEntrance.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding the entry also hides its badge; showing it leaves the badge as it was until
        // updateLocalLifeImUnreadNum sets it.
        if (!show) viewBinding.tvImUnreadNum.visibility = View.GONE
    }

    fun updateLocalLifeImUnreadNum(unreadNum: Int) {
        showUnreadNum(viewBinding.tvImUnreadNum, unreadNum)
    }

    private fun showUnreadNum(textView: TextView, unreadNum: Int) {
        // A zero or negative count hides the badge; the text is set either way.
        textView.visibility = if (unreadNum > 0) View.VISIBLE else View.GONE
        textView.text = unreadNum.toString()
    }
}
