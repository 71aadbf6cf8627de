/*
 * Shares plain text through the base WeChat action: data with null or empty text is rejected,
 * otherwise the text is wrapped in a WXTextObject.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareRequestManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject

internal class WxShareTextAction(requestManager: ShareRequestManager) : BaseWxShareAction<WxShareTextData>(requestManager) {

    /**
     * The null check comes first, so the `!!` cannot throw here.
     */
    override fun checkParams(data: WxShareTextData): Boolean = data.text != null && data.text!!.isNotEmpty()

    override fun createMediaObject(data: WxShareTextData): WXMediaMessage.IMediaObject = WXTextObject().apply { text = data.text }

}
