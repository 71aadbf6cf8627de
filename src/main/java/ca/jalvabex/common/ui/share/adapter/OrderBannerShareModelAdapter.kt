/*
 * Builds the share sheet model for an order banner. createShareModel maps each key in the bean's
 * shareButton list through createItemData, which dispatches to one builder per supported key. Each
 * builder makes a ShareItemBean with a platform key, the "webpage" share type, a localized label
 * and icon, and a platform-specific payload holding the banner url. The items are then wrapped
 * with a localized sheet title.
 */
package ca.jalvabex.common.ui.share.adapter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.jalvabex.ca.share.model.ShareModel

class OrderBannerShareModelAdapter : BasicShareModelAdapter<OrderBannerShareBean>() {

    override fun createShareModel(shareData: OrderBannerShareBean): ShareModel {
        // Unknown keys are dropped, and so are the wechat and wechatFriend keys, since
        // createItemData has no case for them. List order follows shareButton. A null shareButton
        // gives an empty list.
        val shareItems: MutableList<ShareItemBean> = shareData.shareButton?.mapNotNull {
            createItemData(it, shareData)
        }?.toMutableList() ?: mutableListOf()
        // The sheet title comes from a string resource, not from the bean.
        return ShareModel(
            title = BaseApplication.getApplication().getString(R.string.ui_share_restaurant_info),
            dataList = shareItems
        )
    }

    /**
     * Returns null for a null or unmatched key, and mapNotNull drops those entries. For example,
     * ["copy", "wechat", "shareMore"] yields two items: copy, then shareMore.
     */
    private fun createItemData(type: String?, shareData: OrderBannerShareBean): ShareItemBean? {
        return when (type) {
            "whatsApp" -> createWhatsAppShareItemData(shareData)
            "messenger" -> createMessengerShareItemData(shareData)
            "copy" -> createCopyShareItemData(shareData)
            "shareMore" -> createMoreShareItemData(shareData)
            else -> null
        }
    }

    private fun createMessengerShareItemData(shareData: OrderBannerShareBean): ShareItemBean {
        return ShareItemBean(
            platform = "messenger",
            shareType = "webpage",
            ui = ShareItemUiBean(
                title = BaseApplication.getApplication().getString(R.string.ui_share_messenger),
                icon = R.drawable.ic_share_messenger
            ),
            data = MessengerShareData().apply {
                // Messenger receives the url in its url field, while the WhatsApp, system and copy
                // payloads carry it as content.
                url = shareData.url
            }
        )
    }

    private fun createWhatsAppShareItemData(shareData: OrderBannerShareBean): ShareItemBean {
        return ShareItemBean(
            platform = "whatsApp",
            shareType = "webpage",
            ui = ShareItemUiBean(
                title = BaseApplication.getApplication().getString(R.string.ui_share_whats_app),
                icon = R.drawable.ic_share_whatsapp
            ),
            data = WhatsAppShareData().apply {
                content = shareData.url
            }
        )
    }

    private fun createMoreShareItemData(shareData: OrderBannerShareBean): ShareItemBean {
        return ShareItemBean(
            platform = "shareMore",
            shareType = "webpage",
            ui = ShareItemUiBean(
                title = BaseApplication.getApplication().getString(R.string.ui_share_system),
                icon = R.drawable.ic_share_system
            ),
            data = SystemShareData().apply {
                // The system share item is the only one that also carries the banner title.
                title = shareData.title
                content = shareData.url
            }
        )
    }

    private fun createCopyShareItemData(shareData: OrderBannerShareBean): ShareItemBean {
        // The "copy" platform string is what showShareDialog checks before it shows its success
        // toast.
        return ShareItemBean(
            platform = "copy",
            shareType = "webpage",
            ui = ShareItemUiBean(
                title = BaseApplication.getApplication().getString(R.string.ui_share_copy_link),
                icon = R.drawable.ic_share_copy_link
            ),
            data = CopyShareData().apply {
                content = shareData.url
            }
        )
    }
}
