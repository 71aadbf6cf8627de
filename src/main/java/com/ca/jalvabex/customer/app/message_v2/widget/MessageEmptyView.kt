package com.ca.jalvabex.customer.app.message_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MyMessageListItemEmptyLayoutBinding
import com.ca.jalvabex.domain.message.MessageListItemViewTypeEmptyBean
import com.ca.jalvabex.model.message.MessageTypeEnum

/**
 * 我的消息-空数据视图
 */
class MessageEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MyMessageListItemEmptyLayoutBinding,MessageListItemViewTypeEmptyBean>(context,attrs,defStyleAttr) {

    override fun createViewBinding(): MyMessageListItemEmptyLayoutBinding {
        // Inflating with this as parent attaches the layout to this view, so the binding root is
        // this view's content.
        return MyMessageListItemEmptyLayoutBinding.inflate(LayoutInflater.from(context),this)
    }

    /**
     * A null bean leaves the view unchanged, so a recycled view keeps whatever it showed before.
     */
    override fun initData(data: MessageListItemViewTypeEmptyBean?) {
        data?.let { item->
            viewBinding.apply {
                // Only the promotional type gets the promotional icon; any other value, including
                // null, falls back to the transaction icon.
                ivTitle.setImageResource(if (item.messageType == MessageTypeEnum.PROMOTIONAL.type) R.drawable.my_message_list_promotional_icon else R.drawable.my_message_list_transaction_icon)
                tvMsgContentTitle.setText(R.string.my_message_empty_title)
                tvMsgContentDes.setText(R.string.my_message_empty_content)
            }
        }
    }

    override fun initViews() {

    }
}
