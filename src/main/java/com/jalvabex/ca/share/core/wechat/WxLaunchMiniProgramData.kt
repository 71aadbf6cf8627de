/*
 * Carries what launching a WeChat mini program needs; the environment defaults to the release
 * type.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.model.ShareData
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

/**
 * 拉起小程序：原始id、页面路径和版本环境
 */
class WxLaunchMiniProgramData : ShareData() {
	var userName: String? = null
	var path: String? = null
	// 正式版，测试版，体验版
	var miniProgramEnv: Int = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
}
