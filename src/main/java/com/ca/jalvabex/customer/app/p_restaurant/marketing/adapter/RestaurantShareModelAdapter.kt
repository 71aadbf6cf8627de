/*
 * Turns a RestaurantShareEntity from the server into the ShareModel behind the share dialog.
 * createShareModel walks the entity's shareTypes, keeps those findSupportPlatform accepts, and
 * hands each one to createItemData. createItemData picks one builder per type. Each builder copies
 * fields of the entity (title, message, url, photo or SMS text) into a channel-specific data
 * object and pairs it with a localized label and icon. The builders keep no state of their own
 * between calls.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.adapter

import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ui.share.adapter.BasicShareModelAdapter

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.sms.SMSShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.model.ShareData
import com.jalvabex.ca.share.model.ShareItemBean
import com.jalvabex.ca.share.model.ShareItemUiBean
import com.jalvabex.ca.share.model.ShareModel

class RestaurantShareModelAdapter : BasicShareModelAdapter<RestaurantShareEntity>() {

    /**
     * The dialog title and description both pass through getFTHtmlFormatValue. For example,
     * shareTypes ["wx", "poster", "foo"] gives two items, the WeChat item and then the poster
     * item, because the filter drops "foo".
     */
    override fun createShareModel(shareData: RestaurantShareEntity): ShareModel {
        // Types pass the support check and are then built in the order the server lists them. A
        // null shareTypes gives an empty list.
        val datas: MutableList<ShareItemBean> = shareData.shareTypes?.filter { findSupportPlatform(it) }?.mapNotNull {
            createItemData(it,shareData)
        }?.toMutableList() ?: mutableListOf()
        return ShareModel(shareData.shareDialogTitle.getFTHtmlFormatValue(), datas,shareData.shareDialogDesc.getFTHtmlFormatValue())
    }

    /**
     * Matching is exact and case-sensitive, so "WhatsApp" or "WX" is rejected. This list must name
     * the same strings as createItemData. A type listed only here reaches createItemData's else
     * branch and is then dropped by mapNotNull. A type handled only there never passes this
     * filter.
     */
    private fun findSupportPlatform(platform: String) = when (platform) {
        "messenger", "poster", "wxline", "wx", "sms",
        "copy", "mini", "more", "whatsApp" -> true
        else -> false
    }

    /**
     * Returns null for any string it does not know, and createShareModel's mapNotNull drops that
     * null, so an unknown type simply yields no item.
     */
    private fun createItemData(type: String, shareData: RestaurantShareEntity): ShareItemBean? = when (type) {
        "poster" -> createPosterShareItemData()
        "messenger" -> createMessengerShareItemData(shareData)
        "wxline" -> createWxLineShareItemData(shareData)
        "wx" -> createWxShareItemData(shareData)
        "sms" -> createSmsShareItemData(shareData)
        "copy" -> createCopyShareItemData(shareData)
        "mini" -> createWxMiniProgramItemData(shareData)
        "more" -> createMoreShareItemData(shareData)
        "whatsApp" -> createWhatsAppShareItemData(shareData)
        else -> null
    }

    /**
     * Takes nothing from the entity: the item carries an empty ShareData, and its second argument
     * is the literal "pic" rather than shareData.shareType.
     */
    private fun createPosterShareItemData(): ShareItemBean {
        return ShareItemBean("custom", "pic",
                ShareItemUiBean(FTApplication.getApp().getString(R.string.share_poster), R.mipmap.ic_share_poster),
                ShareData())
    }

    /**
     * This is the only builder that passes null as the second argument, and smsContent is its only
     * payload.
     */
    private fun createSmsShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        return ShareItemBean("sms", null, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_sms),
                R.drawable.ic_share_sms), data = SMSShareData().apply {
            content = shareData.smsContent
        })
    }

    /**
     * Public, like createWxMiniProgramItemData. The two share the "wechat" key, label and icon.
     * They differ in the second argument (shareType against "mini_share") and in carrying a
     * web-page payload rather than a mini-program one.
     */
    fun createWxShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        val link =shareData.shareType
        return ShareItemBean("wechat", link, data = WxShareData<Any>().apply {
            title = shareData.title
            description = shareData.message
            thumbnailUrl = convertWxShareThumbUrl(shareData.sharePhoto)
            scene = 0
            data = WxShareWebPageData().apply {
                webpageUrl = shareData.url
            }
        }, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_wx),
                R.drawable.ic_wx_share_friend))
    }

    /**
     * 朋友圈
     */
    private fun createWxLineShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        val link =shareData.shareType
        return ShareItemBean("wechatFriend", link, data = WxShareData<Any>().apply {
            title = shareData.title
            description = shareData.message
            thumbnailUrl = convertWxShareThumbUrl(shareData.sharePhoto)
            // Apart from this scene value (0 in createWxShareItemData), the payload matches the
            // friend share exactly. Only the key "wechatFriend", the label and the icon differ.
            scene = 3
            data = WxShareWebPageData().apply {
                webpageUrl = shareData.url
            }
        }, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_wx_circle_of_friends),
                R.drawable.ic_wx_share_circle_of_friends))
    }

    /**
     * The Messenger, copy and WhatsApp items carry only shareData.url, and none of them sends the
     * title, message or photo.
     */
    private fun createMessengerShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        return ShareItemBean("messenger", shareData.shareType, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_messenger),
                R.drawable.ic_share_messenger), data = MessengerShareData().apply {
            url = shareData.url
        })
    }

    private fun createCopyShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        val shareType =shareData.shareType
        return ShareItemBean("copy", shareType, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_copy_link),
                R.drawable.ic_share_copy_link), data = CopyShareData().apply {
            content = shareData.url
        })
    }

    fun createWxMiniProgramItemData(shareData: RestaurantShareEntity): ShareItemBean {
        return ShareItemBean("wechat", "mini_share", data = WxShareData<Any>().apply {
            title = shareData.title
            description = shareData.message
            scene = 0
            // A non-null compositeBitmap wins and thumbnailUrl is then left unset. sharePhoto is
            // converted to a URL only when there is no bitmap.
            if (shareData.compositeBitmap != null) {
                thumbnailBimap = shareData.compositeBitmap
            } else {
                thumbnailUrl = convertWxShareThumbUrl(shareData.sharePhoto)
            }
            data = WxShareMiniProgramData().apply {
                // The mini-program id and environment come from BuildConfigDelegate rather than
                // from the entity, while webpageUrl and path come from the entity.
                userName = BuildConfigDelegate.MINI_PROGRAM_ID
                webpageUrl = shareData.url
                path = shareData.miniProgramPath
                miniProgramEnv = BuildConfigDelegate.MINI_PROGRAM_ENV
            }


        }, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_wx),
                R.drawable.ic_wx_share_friend))
    }

    private fun createWhatsAppShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        val shareType =shareData.shareType
        return ShareItemBean("whatsApp", shareType, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_whats_app),
                R.drawable.ic_share_whatsapp), data = WhatsAppShareData().apply {
            content = shareData.url
        })
    }

    /**
     * The "more" type maps to the key "shareMore" with a SystemShareData. Unlike the copy and
     * WhatsApp items, it also sends the title.
     */
    private fun createMoreShareItemData(shareData: RestaurantShareEntity): ShareItemBean {
        val shareType =shareData.shareType
        return ShareItemBean("shareMore", shareType, ui = ShareItemUiBean(FTApplication.getApp().getString(R.string.ui_share_system),
                R.drawable.ic_share_system), data = SystemShareData().apply {
            title = shareData.title
            content = shareData.url
        })
    }

}
