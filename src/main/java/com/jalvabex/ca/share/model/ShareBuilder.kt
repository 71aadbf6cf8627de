/*
 * Declares a fluent builder for a share sheet. Every setter and create call returns ShareBuilder,
 * so calls can be chained and then finished with build, which yields a ShareModel. The title and
 * description set the sheet's text, and each create call describes one entry with an itemTitle and
 * a drawable icon. Most create calls take a block that receives a payload of a platform-specific
 * type to configure. The WeChat variants wrap that payload in WxShareData typed by content kind
 * and also take a platform string. Icons default to library drawables except for SMS and custom
 * entries.
 */
package com.jalvabex.ca.share.model

import androidx.annotation.DrawableRes
import com.jalvabex.ca.share.R
import com.jalvabex.ca.share.core.copy.CopyShareData
import com.jalvabex.ca.share.core.download.DownLoadImageData
import com.jalvabex.ca.share.core.download.MultiDownLoadImageData
import com.jalvabex.ca.share.core.messenger.MessengerShareData
import com.jalvabex.ca.share.core.sms.SMSShareData
import com.jalvabex.ca.share.core.system.SystemShareData
import com.jalvabex.ca.share.core.wechat.WxLaunchMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareData
import com.jalvabex.ca.share.core.wechat.WxShareImageData
import com.jalvabex.ca.share.core.wechat.WxShareMiniProgramData
import com.jalvabex.ca.share.core.wechat.WxShareMusicData
import com.jalvabex.ca.share.core.wechat.WxShareTextData
import com.jalvabex.ca.share.core.wechat.WxShareVideoData
import com.jalvabex.ca.share.core.wechat.WxShareWebPageData
import com.jalvabex.ca.share.core.whatsapp.WhatsAppShareData
import com.jalvabex.ca.share.core.xhs.XhsShareData

interface ShareBuilder {
    /**
     * Title is a non-null CharSequence, matching the required title field of ShareModel.
     */
    fun setTitle(title: CharSequence): ShareBuilder

    /**
     * ShareModel keeps desc nullable with a null default, unlike title.
     */
    fun setDesc(desc: CharSequence): ShareBuilder

    /**
     * Unlike most entry creators, this has no default icon, so callers must always pass a
     * drawable.
     */
    fun createSmsItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int,
            block: (SMSShareData) -> Unit
    ): ShareBuilder

    fun createSystemItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.ic_share_system,
            block: (SystemShareData) -> Unit
    ): ShareBuilder

    fun createCopyItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_copy_icon,
            block: (CopyShareData) -> Unit
    ): ShareBuilder

    fun createMessengerItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.ic_share_messenger,
            block: (MessengerShareData) -> Unit
    ): ShareBuilder

    fun createDownloadItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.ic_share_download,
            block: (DownLoadImageData) -> Unit
    ): ShareBuilder

    /**
     * Uses the same default icon as the single download entry; only the block's payload type
     * differs.
     */
    fun createMultiDownloadItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.ic_share_download,
            block: (MultiDownLoadImageData) -> Unit
    ): ShareBuilder

    fun createWhatsAppItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_whatsapp_icon,
            block: (WhatsAppShareData) -> Unit
    ): ShareBuilder

    fun createXhsItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.ic_share_xhs,
            block: (XhsShareData) -> Unit
    ): ShareBuilder

    fun createWechatTextData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareTextData>) -> Unit
    ): ShareBuilder

    fun createWechatImageData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareImageData>) -> Unit
    ): ShareBuilder

    fun createWechatMusicData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareMusicData>) -> Unit
    ): ShareBuilder

    fun createWechatVideoData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareVideoData>) -> Unit
    ): ShareBuilder

    fun createWechatWebPageData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareWebPageData>) -> Unit
    ): ShareBuilder

    fun createWechatMiniProgramData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxShareMiniProgramData>) -> Unit
    ): ShareBuilder

    /**
     * Uses the same WxShareData wrapper as the WeChat share creators, although its payload type is
     * for launching a mini program rather than sharing.
     */
    fun createLaunchMiniProgramData(
            @SharePlatform platform: String,
            itemTitle: String,
            @DrawableRes iconRes: Int = R.mipmap.lib_share_wechat_icon,
            block: (WxShareData<WxLaunchMiniProgramData>) -> Unit
    ): ShareBuilder

    /**
     * Takes a ready ShareData subclass instead of a configuring block and has no default icon. The
     * bound on T keeps the payload Serializable.
     */
    fun <T : ShareData> createCustomItemData(
            itemTitle: String,
            @DrawableRes iconRes: Int,
            data: T
    ): ShareBuilder

    /**
     * Ends the chain. The returned ShareModel is Parcelable, so it can travel in an Intent or
     * Bundle.
     */
    fun build(): ShareModel
}
