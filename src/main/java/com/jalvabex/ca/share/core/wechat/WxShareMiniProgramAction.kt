/*
 * Shares a mini program card to WeChat by copying the payload fields onto the SDK object; only the
 * program name is required.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareRequestManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

class WxShareMiniProgramAction(requestManager: ShareRequestManager) :
	BaseWxShareAction<WxShareMiniProgramData>(requestManager) {

	override fun createMediaObject(data: WxShareMiniProgramData): WXMediaMessage.IMediaObject {
		val miniProgramObj = WXMiniProgramObject()
		miniProgramObj.webpageUrl = data.webpageUrl //  兼容低版本的网页链接
		miniProgramObj.miniprogramType = data.miniProgramEnv
		miniProgramObj.userName = data.userName //  小程序原始id
		miniProgramObj.path = data.path
		miniProgramObj.withShareTicket = data.withShareTicket
		return miniProgramObj
	}

	override fun checkParams(data: WxShareMiniProgramData): Boolean {
		// Elvis binds tighter than the comparison, so this reads (length ?: 0) > 0: a null or
		// empty name fails, and path and webpage URL are not checked.
		return data.userName?.length ?: 0 > 0
	}
}
