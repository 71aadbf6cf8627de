/*
 * Shows the customer-facing text of an urge-order message in a padded bubble. getAttachmentData
 * turns the message's attachment into UrgeOrderAttachData. initData receives a binding and
 * non-null data, reapplies the bubble styling and sets the text. The styling reads the holder's
 * own binding property rather than the parameter passed to initData.
 */
package ca.jalvabex.android.im.business.session.viewholder

import android.view.View

import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData
import ca.jalvabex.android.im.business.session.viewholder.attachment.UrgeOrderCustomerAttachment
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ca.jalvabex.android.im.common.util.sys.ScreenUtil
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderKtx
import ca.jalvabex.android.im.databinding.FtMessageItemUrgeOrderCustomerLayoutBinding
import ca.jalvabex.android.im.impl.FTUIKitImpl

class MsgViewHolderCustomerUrgeOrder(adapter: BaseMultiItemFetchLoadAdapter<*, *>):
    MsgViewHolderKtx<UrgeOrderAttachData, FtMessageItemUrgeOrderCustomerLayoutBinding>(adapter) {

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun getContentResId(): Int {
        return R.layout.ft_message_item_urge_order_customer_layout
    }

    override fun createViewBinding(view: View): FtMessageItemUrgeOrderCustomerLayoutBinding? {
        return FtMessageItemUrgeOrderCustomerLayoutBinding.bind(view)
    }

    override fun initData(
        viewBinding: FtMessageItemUrgeOrderCustomerLayoutBinding,
        data: UrgeOrderAttachData
    ) {
        // Padding and background are reapplied on every bind, so a reused view always carries the
        // same bubble styling.
        layoutDirection()
        viewBinding.nimMessageItemTextBody.text = data.customerMessage
    }

    override fun getAttachmentData(): UrgeOrderAttachData? {
        // The as? cast gives null for a null message or for any attachment that is not an
        // UrgeOrderCustomerAttachment.
        return (message?.attachment as? UrgeOrderCustomerAttachment)?.data
    }

    /**
     * 设置文本气泡的内边距和背景
     */
    private fun layoutDirection() {
        // The padding is 10dp on the left and right and 8dp on the top and bottom, each converted
        // to pixels by dip2px. If binding is null, the safe calls skip both this step and the
        // background.
        binding?.nimMessageItemTextBody?.setPadding(
            ScreenUtil.dip2px(10f),
            ScreenUtil.dip2px(8f),
            ScreenUtil.dip2px(10f),
            ScreenUtil.dip2px(8f)
        )
        // The right-side background from the global options is used whether the message was sent
        // or received.
        binding?.nimMessageItemTextBody?.setBackgroundResource(FTUIKitImpl.options.messageRightBackground)
    }

}
