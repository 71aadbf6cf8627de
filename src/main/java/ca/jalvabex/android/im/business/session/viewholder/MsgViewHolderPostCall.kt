/*
 * Shows a post-call card with its content, a button label and a "little tail" on the left for
 * received messages or on the right for sent ones. Each bind refreshes the texts. It then reports
 * a view event to the adapter's listener, but only the first time this holder instance binds a
 * given message uuid. A click runs the base handling first and then reports onPostCallClick.
 */
package ca.jalvabex.android.im.business.session.viewholder

import android.view.View

import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.model.PostCallAttachData
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsCallCustomerAttachment
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderKtx
import ca.jalvabex.android.im.databinding.FtMessageItemPostsCallBinding

class MsgViewHolderPostCall(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderKtx<PostCallAttachData, FtMessageItemPostsCallBinding>(adapter) {
    override fun getContentResId(): Int {
        return R.layout.ft_message_item_posts_call
    }

    /**
     * No read receipt is shown for this card.
     */
    override fun shouldDisplayReceipt(): Boolean {
        return false
    }

    /**
     * Each holder has its own list, so the same message bound later in another holder reports the
     * view again. The list grows by one entry for each distinct uuid and is never cleared.
     */
    val eventMessageIds: MutableList<String> = mutableListOf()

    override fun createViewBinding(view: View): FtMessageItemPostsCallBinding? {
        return FtMessageItemPostsCallBinding.bind(view)
    }

    override fun getAttachmentData(): PostCallAttachData? {
        return (message?.attachment as? PostsCallCustomerAttachment)?.data
    }

    override fun initData(viewBinding: FtMessageItemPostsCallBinding, data: PostCallAttachData) {
        viewBinding.tvMessageItemPostsCall.text = data.content
        viewBinding.tvMessageItemPostsCallAction.text = data.buttonTips

        // Exactly one tail view is visible at a time: the left one for a received message, the
        // right one for a sent one.
        viewBinding.tvLeftTips.visibility = if (isReceivedMessage) View.VISIBLE else View.GONE
        viewBinding.tvRightTips.visibility = if (isReceivedMessage) View.GONE else View.VISIBLE

        if (isReceivedMessage) {
            viewBinding.tvLeftTips.text = data.littleTail
        } else {
            viewBinding.tvRightTips.text = data.littleTail
        }

        // For example, binding uuid "a" twice in this holder calls onPostCallView once. The texts
        // above are still refreshed each time, because they are set before this check.
        if (eventMessageIds.contains(this.message.uuid)) {
            return
        }

        msgAdapter.getEventListener().onPostCallView(this.message)
        // The uuid is recorded only after the callback returns, so if the listener throws, the
        // next bind reports the view again.
        eventMessageIds.add(this.message.uuid)
    }

    override fun onItemClick() {
        super.onItemClick()

        msgAdapter.getEventListener().onPostCallClick(this.message)
    }

}
