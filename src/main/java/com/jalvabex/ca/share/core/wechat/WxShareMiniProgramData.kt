/*
 * Mini program share payload that defaults to the release build and requests a share ticket.
 */
package com.jalvabex.ca.share.core.wechat

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.io.Serializable

class WxShareMiniProgramData : Serializable {
	var withShareTicket: Boolean = true

	var webpageUrl: String? = null
	/**
	 * The setter keeps only the release, test or preview constants; any other value, such as an
	 * unknown int, is stored as release.
	 */
	var miniProgramEnv: Int = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
		set(value) {
			field = when (value) {
				WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE -> value
				WXMiniProgramObject.MINIPROGRAM_TYPE_TEST -> value
				WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW -> value
				else -> WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
			}
		}// 正式版，测试版，体验版
	var userName: String? = null
	var path: String? = null
}
