/*
 * Builds the share sheet model for an H5 activity page from a ShareInfoBean. createShareModel
 * walks the base class's platform list, drops one entry for festival activities, and turns each
 * key into a ShareItemBean through createItemData. Each per-platform builder pairs a UI label and
 * icon with the payload type that platform's sharer expects. Fields missing from the bean's
 * message become null payload fields rather than causing a failure.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter

import ca.jalvabex.common.shareinfo.ShareInfoBean
import ca.jalvabex.common.ui.share.adapter.BasicShareModelAdapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.jalvabex.ca.share.model.ShareModel

class H5ActivityShareModelAdapter : BasicShareModelAdapter<ShareInfoBean>() {
    override fun createShareModel(shareData: ShareInfoBean): ShareModel {
        // normalSharePlatform comes from BasicShareModelAdapter. The festival case removes
        // whatever key sits at index 1, so that list's order decides which platform disappears.
        val shareList = normalSharePlatform
        if (shareData.isFestivalActivity()) {
            shareList.removeAt(1)
        }
        // mapNotNull drops keys with no builder, so the sheet shows, in list order, only the
        // platforms that are both listed and handled below.
        val list = shareList
            .mapNotNull { createItemData(it, shareData) } as MutableList<ShareItemBean>
        return ShareModel(
            FTApplication.getApp().getString(R.string.ui_share_restaurant_info),
            list
        )
    }

    /**
     * The keys here are the same strings ShareInfoManager.convertShareChannel matches, and each
     * builder stamps its key back onto the item it returns; an unhandled key gives null.
     */
    private fun createItemData(platform: String, shareData: ShareInfoBean): ShareItemBean? {
        when (platform) {
            "wechat" -> {
                return createWxShareItemData(shareData)
            }
            "wechatFriend" -> {
                return createWxLineShareItemData(shareData)
            }
            "copy" -> {
                return createCopyShareItemData(shareData)
            }
            "shareMore" -> {
                return createMoreShareItemData(shareData)
            }
            "whatsApp" -> {
                return createWhatsAppShareItemData(shareData)
            }
            "messenger" -> {
                return createMessengerShareItemData(shareData)
            }
            else -> {
                return null
            }
        }
    }
    /**
     * 微信分享内容
     */
    private fun createWxShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_wx),
            R.drawable.ic_wx_share_friend
        )
        val data = WxShareData<WxShareWebPageData>()
        data.title = shareData.message?.title
        data.description = shareData.message?.description
        // The thumbnail URL passes through the base class conversion, while the other payloads
        // carry no image.
        data.thumbnailUrl = convertWxShareThumbUrl(shareData.message?.thumb)
        // This item and the one from createWxLineShareItemData are built the same way except for
        // scene, label, icon and platform key; scene is 0 here and 3 there.
        data.scene = 0
        data.data = WxShareWebPageData().apply {
            webpageUrl = shareData.message?.url
        }

        // Every item in this adapter uses shareType webpage, so none maps to the mini-program
        // channel.
        return ShareItemBean("wechat", "webpage", uiData, data)
    }

    /**
     * 微信朋友圈分享内容
     */
    private fun createWxLineShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_wx_circle_of_friends),
            R.drawable.ic_wx_share_circle_of_friends
        )
        val data = WxShareData<WxShareWebPageData>()
        data.title = shareData.message?.title
        data.description = shareData.message?.description
        data.thumbnailUrl = convertWxShareThumbUrl(shareData.message?.thumb)
        data.scene = 3
        data.data = WxShareWebPageData().apply {
            webpageUrl = shareData.message?.url
        }

        return ShareItemBean("wechatFriend", "webpage", uiData, data)
    }

    /**
     * Messenger分享内容
     */
    private fun createMessengerShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_messenger),
            R.drawable.ic_share_messenger
        )
        val data = MessengerShareData()
        // Messenger and WhatsApp receive only the page URL, with no title or description.
        data.url = shareData.message?.url

        return ShareItemBean("messenger", "webpage", uiData, data)
    }

    /**
     * WhatsApp分享内容
     */
    private fun createWhatsAppShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_whats_app),
            R.drawable.ic_share_whatsapp
        )
        val data = WhatsAppShareData()
        data.content = shareData.message?.url

        return ShareItemBean("whatsApp", "webpage", uiData, data)
    }

    /**
     * 更多分享
     */
    private fun createMoreShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_system),
            R.drawable.ic_share_system
        )
        val data = SystemShareData()
        data.title = shareData.message?.title
        // System share and copy use copyLinkContent instead of message.url, so their text can
        // differ from what the messaging platforms send.
        data.content = shareData.copyLinkContent

        return ShareItemBean("shareMore", "webpage", uiData, data)
    }

    /**
     * 复制链接
     */
    private fun createCopyShareItemData(shareData: ShareInfoBean): ShareItemBean {
        val uiData = ShareItemUiBean(
            FTApplication.getApp().getString(R.string.ui_share_copy_link),
            R.drawable.ic_share_copy_link
        )
        val data = CopyShareData()
        // A null copyLinkContent leaves the payload content null, and nothing here substitutes the
        // URL.
        data.content = shareData.copyLinkContent

        return ShareItemBean("copy", "webpage", uiData, data)
    }

}
