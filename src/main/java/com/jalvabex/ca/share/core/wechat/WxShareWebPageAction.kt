/*
 * Shares a web page link through the base WeChat action by placing webpageUrl in a
 * WXWebpageObject.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareRequestManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

internal class WxShareWebPageAction(requestManager: ShareRequestManager) : BaseWxShareAction<WxShareWebPageData>(requestManager) {
    override fun createMediaObject(data: WxShareWebPageData): WXMediaMessage.IMediaObject = WXWebpageObject().apply {
        webpageUrl = data.webpageUrl
    }

    /**
     * A null or empty URL fails validation, so createMediaObject only ever sees a non-empty
     * webpageUrl.
     */
    override fun checkParams(data: WxShareWebPageData): Boolean = data.webpageUrl != null && data.webpageUrl!!.isNotEmpty()


}
