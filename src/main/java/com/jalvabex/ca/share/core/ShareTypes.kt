/*
 * Lists the share kinds a request manager must offer, each as a factory that returns a
 * ShareRequestBuilder typed by its data class. ShareRequestManager implements every method, so a
 * caller picks a kind, fills its data and then calls share.
 */
package com.jalvabex.ca.share.core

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

interface ShareTypes {

    fun asCopy(): ShareRequestBuilder<CopyShareData>

    fun asSms(): ShareRequestBuilder<SMSShareData>

    fun asWhatsApp(): ShareRequestBuilder<WhatsAppShareData>

    fun asMessenger(): ShareRequestBuilder<MessengerShareData>

    fun asSystem(): ShareRequestBuilder<SystemShareData>

    fun asDownload(): ShareRequestBuilder<DownLoadImageData>

    fun asMultiDownload(): ShareRequestBuilder<MultiDownLoadImageData>

    /**
     * The Wx share methods all return builders over WxShareData parameterised by the payload
     * class, so the wrapper stays the same while the payload differs.
     */
    fun asWxText(): ShareRequestBuilder<WxShareData<WxShareTextData>>

    fun asWxPic(): ShareRequestBuilder<WxShareData<WxShareImageData>>

    fun asWxVideo(): ShareRequestBuilder<WxShareData<WxShareVideoData>>

    fun asWxWebPage(): ShareRequestBuilder<WxShareData<WxShareWebPageData>>

    fun asWxMiniProgram(): ShareRequestBuilder<WxShareData<WxShareMiniProgramData>>

    fun asWxMusic(): ShareRequestBuilder<WxShareData<WxShareMusicData>>

    /**
     * Launching a mini program is the one Wx entry typed by its own data class and not by
     * WxShareData.
     */
    fun launchWxMiniProgram(): ShareRequestBuilder<WxLaunchMiniProgramData>

    fun asXhsPost(): ShareRequestBuilder<XhsShareData>

}
