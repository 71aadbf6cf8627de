package com.ca.jalvabex.customer.app.message_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MyMessageListItemTitleLayoutBinding
import com.ca.jalvabex.domain.message.MessageListItemViewTypeTitleBean
import com.ca.jalvabex.model.message.MessageTypeEnum

/**
 * 我的消息-标题视图
 */
class MessageTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MyMessageListItemTitleLayoutBinding,MessageListItemViewTypeTitleBean>(context,attrs,defStyleAttr) {

    private var myMessageItemClickListener: MyMessageItemClickListener?=null

    fun setMyMessageItemClickListener(listener: MyMessageItemClickListener?) {
        this.myMessageItemClickListener = listener
    }

    override fun createViewBinding(): MyMessageListItemTitleLayoutBinding {
        return MyMessageListItemTitleLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        viewBinding.root.onNoDoubleClickListener {
            // The type is passed as it is, possibly null, which stands for the IM section in
            // getTitleByType.
            myMessageItemClickListener?.onMessageTitleClick(viewData?.messageType)
        }
    }

    /**
     * A null bean leaves the previous title, dot and clickability in place.
     */
    override fun initData(data: MessageListItemViewTypeTitleBean?) {
        data?.let { item->
            viewBinding.apply {
                tvMsgTitle.setText(getTitleByType(item.messageType))
                // The unread dot depends on the unread count, separate from whether any messages
                // exist.
                viewReadFlag.visibility = if (item.hasUnReadCount()) View.VISIBLE else View.GONE
                // With no messages the "view all" entry is hidden and the row is made
                // non-clickable, so taps on an empty section are not reported.
                if (item.hasMessageCount()) {
                    tvViewAll.visibility = View.VISIBLE
                    ivRightArrow.visibility = View.VISIBLE
                    root.isClickable = true
                } else {
                    tvViewAll.visibility = View.GONE
                    ivRightArrow.visibility = View.GONE
                    root.isClickable = false
                }
            }
        }
    }

    /**
     * A null type means the IM section, transactional means system messages, and every other type
     * falls back to the activity title.
     */
    private fun getTitleByType(messageType: String?): Int {
        return when (messageType) {
            null -> {
                R.string.my_message_im_message_title
            }
            MessageTypeEnum.TRANSACTIONAL.type -> {
                R.string.my_message_system_message_title
            }
            else -> {
                R.string.my_message_activity_message_title
            }
        }
    }
}
