/*
 * Shares a video link through the base WeChat action. Only videoUrl must be non-empty; the
 * low-bandwidth URL is optional and copied into the WXVideoObject unchanged.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareRequestManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject

internal class WxShareVideoAction(requestManager: ShareRequestManager) : BaseWxShareAction<WxShareVideoData>(requestManager) {

    override fun createMediaObject(data: WxShareVideoData): WXMediaMessage.IMediaObject = WXVideoObject().apply {
        videoUrl = data.videoUrl
        // This may be null, since checkParams does not validate it.
        videoLowBandUrl = data.videoLowBandUrl
    }

    override fun checkParams(data: WxShareVideoData): Boolean = data.videoUrl != null && data.videoUrl!!.isNotEmpty()
}
