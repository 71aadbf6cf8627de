/*
 * Turns a ShareBean sent from a web page into the ShareModel behind a share sheet titled with the
 * restaurant-info string. The page's own platform list picks the entries. createShareModel keeps
 * the keys that findSupportPlatform accepts, and createItemData then routes each kept key to a
 * builder. Each builder pairs a label and icon with platform payload filled from the bean. The
 * builders keep no state and create new objects on every call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter

import ca.jalvabex.common.ui.share.adapter.BasicShareModelAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.h5.ShareBean
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.jalvabex.ca.share.model.ShareModel

class H5CloudLadderShareModelAdapter : BasicShareModelAdapter<ShareBean>() {

    companion object {
        /**
         * This key both admits and routes WhatsApp, and a page entry must match this lowercase
         * text exactly, so "whatsApp" from a page is filtered out.
         */
        private const val WHATSAPP = "whatsapp"
    }

    override fun createShareModel(shareData: ShareBean): ShareModel {
        // Entries keep the page's order and duplicates, so ["copy","copy","wechat"] yields two
        // copy items and then a WeChat item. A null list ends as an empty item list below, while a
        // null entry makes !! throw.
        val supportShareTypeList = shareData.sharePlatform?.filter { findSupportPlatform(it!!) }
        // findSupportPlatform and createItemData accept the same six keys, so mapNotNull drops
        // nothing here. A key added to only one of the two would either be filtered out or reach
        // no builder.
        val itemBeanList: MutableList<ShareItemBean> = supportShareTypeList?.mapNotNull { type ->
            createItemData(type!!, shareData)
        }?.toMutableList() ?: mutableListOf()
        // The title always comes from the app's string resource, whatever the bean holds.
        return ShareModel(
            FTApplication.getApp().getString(R.string.ui_share_restaurant_info),
            itemBeanList
        )
    }

    /**
     * This is the whitelist of page keys that get an item. Any other text, including case
     * variants, returns false.
     */
    private fun findSupportPlatform(platform: String) =
        when (platform) {
            "shareMore" -> true
            "messenger" -> true
            "wechat" -> true
            "wechatFriend" -> true
            "copy" -> true
            WHATSAPP -> true
            else -> false
        }

    private fun createItemData(type: String, shareData: ShareBean): ShareItemBean? {
        // Returns null only for keys outside the whitelist, which createShareModel has already
        // removed.
        when (type) {
            "shareMore" -> return createMoreShareItemData(shareData)
            "messenger" -> return createMessengerShareItemData(shareData)
            "wechat" -> return createWxShareItemData(shareData)
            "wechatFriend" -> return createWxLineShareItemData(shareData)
            "copy" -> return createCopyShareItemData(shareData)
            WHATSAPP -> return createWhatsAppShareItemData(shareData)
        }
        return null
    }

    private fun createWxShareItemData(shareData: ShareBean): ShareItemBean {
        return ShareItemBean(
            "wechat",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_wx),
                R.drawable.ic_wx_share_friend
            ),
            WxShareData<WxShareWebPageData>().apply {
                title = shareData.title
                description = shareData.description
                // The thumbnail goes through the base adapter's convertWxShareThumbUrl rather than
                // using the raw image value.
                thumbnailUrl = convertWxShareThumbUrl(shareData.image)
                // This builder differs from createWxLineShareItemData only in its key, label, icon
                // and this scene value (0 here, 3 there).
                scene = 0
                // The page link travels inside a web-page payload, not as plain text.
                data = WxShareWebPageData().also { it.webpageUrl = shareData.shareUrl }
            }
        )
    }

    private fun createWxLineShareItemData(shareData: ShareBean): ShareItemBean {
        return ShareItemBean(
            "wechatFriend",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_wx_circle_of_friends),
                R.drawable.ic_wx_share_circle_of_friends
            ),
            WxShareData<WxShareWebPageData>().apply {
                title = shareData.title
                description = shareData.description
                thumbnailUrl = convertWxShareThumbUrl(shareData.image)
                scene = 3
                data = WxShareWebPageData().also { it.webpageUrl = shareData.shareUrl }
            }
        )
    }

    private fun createMessengerShareItemData(shareData: ShareBean): ShareItemBean? {
        return ShareItemBean(
            "messenger",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_messenger),
                R.drawable.ic_share_messenger
            ),
            MessengerShareData().also {
                // Messenger receives only the link; title, description and image are not passed
                // on.
                it.url = shareData.shareUrl
            }
        )
    }

    private fun createWhatsAppShareItemData(shareData: ShareBean): ShareItemBean? {
        return ShareItemBean(
            "whatsApp",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_whats_app),
                R.drawable.ic_share_whatsapp
            ),
            WhatsAppShareData().also {
                // WhatsApp gets the link itself as its message content.
                it.content = shareData.shareUrl
            }
        )
    }

    private fun createMoreShareItemData(shareData: ShareBean): ShareItemBean? {
        return ShareItemBean(
            "shareMore",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_system),
                R.drawable.ic_share_system
            ),
            SystemShareData().also {
                it.title = shareData.title
                // The system share sends title and content but not shareUrl, so the link appears
                // only if content already contains it.
                it.content = shareData.content
            }
        )
    }

    private fun createCopyShareItemData(shareData: ShareBean): ShareItemBean? {
        return ShareItemBean(
            "copy",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_copy_link),
                R.drawable.ic_share_copy_link
            ),
            CopyShareData().also {
                // Copy takes content, not shareUrl.
                it.content = shareData.content
            }
        )
    }
}
