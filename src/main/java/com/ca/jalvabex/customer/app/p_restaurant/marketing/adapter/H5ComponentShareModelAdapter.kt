/*
 * Builds the share sheet for a hybrid share component, turning its ShareComponentData into a
 * ShareModel titled with the restaurant-info string. Unlike the page-driven adapter, the set and
 * order of entries come from the inherited normalSharePlatform list. createShareModel maps each
 * key through createItemData, which hands it to one of six builders that pair a label and icon
 * with payload read from the data. The builders hold no state and build fresh objects on every
 * call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter

import ca.jalvabex.common.ui.share.adapter.BasicShareModelAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.bridge.component.HybridShareComponent.ShareComponent.ShareComponentData
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.jalvabex.ca.share.model.ShareModel

class H5ComponentShareModelAdapter :
    BasicShareModelAdapter<ShareComponentData>() {

    override fun createShareModel(shareData: ShareComponentData): ShareModel {
        // Keys that createItemData does not know come back null and are dropped, so the sheet
        // shows only recognised keys, in normalSharePlatform's order. An empty list gives a sheet
        // with no items. The cast to MutableList succeeds because mapNotNull collects into an
        // ArrayList.
        return ShareModel(
            FTApplication.getApp().getString(R.string.ui_share_restaurant_info),
            normalSharePlatform.mapNotNull { type ->
                createItemData(type, shareData)
            } as MutableList<ShareItemBean>
        )
    }

    /**
     * There is no earlier filter, so this when is the only check; WhatsApp is matched here as
     * camel-case "whatsApp".
     */
    private fun createItemData(type: String, shareData: ShareComponentData): ShareItemBean? {
        when (type) {
            "shareMore" -> return createMoreShareItemData(shareData)
            "messenger" -> return createMessengerShareItemData(shareData)
            "wechat" -> return createWxShareItemData(shareData)
            "wechatFriend" -> return createWxLineShareItemData(shareData)
            "copy" -> return createCopyShareItemData(shareData)
            "whatsApp" -> return createWhatsAppShareItemData(shareData)
        }
        return null
    }

    private fun createWxShareItemData(shareData: ShareComponentData): ShareItemBean {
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
                // The image is passed through convertWxShareThumbUrl from the base adapter before
                // being used as the thumbnail.
                thumbnailUrl = convertWxShareThumbUrl(shareData.image)
                // Apart from key, label and icon, this scene value is the only difference from the
                // second WeChat builder, which uses 3.
                scene = 0
                // The link is wrapped in a web-page payload, not sent as text.
                data = WxShareWebPageData().also { it.webpageUrl = shareData.shareUrl }
            }
        )
    }

    private fun createWxLineShareItemData(shareData: ShareComponentData): ShareItemBean {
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

    private fun createMessengerShareItemData(shareData: ShareComponentData): ShareItemBean? {
        return ShareItemBean(
            "messenger",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_messenger),
                R.drawable.ic_share_messenger
            ),
            MessengerShareData().also {
                // Only the link goes to Messenger; no title or image is passed.
                it.url = shareData.shareUrl
            }
        )
    }

    private fun createWhatsAppShareItemData(shareData: ShareComponentData): ShareItemBean? {
        return ShareItemBean(
            "whatsApp",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_whats_app),
                R.drawable.ic_share_whatsapp
            ),
            WhatsAppShareData().also {
                // The link is sent as the WhatsApp message content.
                it.content = shareData.shareUrl
            }
        )
    }

    private fun createMoreShareItemData(shareData: ShareComponentData): ShareItemBean? {
        return ShareItemBean(
            "shareMore",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_system),
                R.drawable.ic_share_system
            ),
            SystemShareData().also {
                it.title = shareData.title
                // This entry sends content rather than shareUrl, so the link is included only when
                // content carries it.
                it.content = shareData.content
            }
        )
    }

    private fun createCopyShareItemData(shareData: ShareComponentData): ShareItemBean? {
        return ShareItemBean(
            "copy",
            "webpage",
            ShareItemUiBean(
                FTApplication.getApp().getString(R.string.ui_share_copy_link),
                R.drawable.ic_share_copy_link
            ),
            CopyShareData().also {
                // The copy action uses content, not shareUrl.
                it.content = shareData.content
            }
        )
    }
}
