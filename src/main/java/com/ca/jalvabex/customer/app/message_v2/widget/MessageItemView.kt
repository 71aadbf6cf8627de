package com.ca.jalvabex.customer.app.message_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.dao.message.SystemMessageEntity
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MyMessageListSystemItemLayoutBinding
import com.ca.jalvabex.model.message.MessageTypeEnum

/**
 * 我的消息-活动消息/系统消息列表布局
 */
class MessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MyMessageListSystemItemLayoutBinding,SystemMessageEntity>(context,attrs,defStyleAttr) {

    private var myMessageItemClickListener: MyMessageItemClickListener?=null

    override fun createViewBinding(): MyMessageListSystemItemLayoutBinding {
        return MyMessageListSystemItemLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    /**
     * Pass null to stop click callbacks; taps are then ignored.
     */
    fun setMyMessageItemClickListener(listener: MyMessageItemClickListener?) {
        this.myMessageItemClickListener = listener
    }

    override fun initViews() {
        // The click reads viewData at tap time, so it reports the entity bound most recently,
        // which may be null.
        viewBinding.root.onNoDoubleClickListener {
            myMessageItemClickListener?.onMessageItemClick(viewData)
        }
    }

    /**
     * A null entity skips binding entirely and leaves the previous item's text and flags in place.
     */
    override fun initData(data: SystemMessageEntity?) {
        data?.let { item->
            viewBinding.apply {
                // Non-promotional types, including null, use the transaction icon.
                ivTitle.setImageResource(if (item.messageType == MessageTypeEnum.PROMOTIONAL.type) R.drawable.my_message_list_promotional_icon else R.drawable.my_message_list_transaction_icon)
                tvMsgContentTitle.setText(item.title)
                tvMsgContentTime.setText(item.formatData)
                tvMsgContentDes.setText(item.content)
                // The unread dot is shown only while the entity reports it has not been read.
                viewReadFlag.visibility = if (item.hasRead()) View.GONE else View.VISIBLE
                viewBgMore.visibility =
                    if (item.showFold()) View.VISIBLE else View.GONE
            }
        }
    }
}
