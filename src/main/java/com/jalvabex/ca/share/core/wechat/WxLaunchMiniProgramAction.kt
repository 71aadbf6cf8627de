/*
 * Opens a WeChat mini program, rejecting the request with PARAMS_ERROR before touching WeChat when
 * the program name or path is null or empty.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class WxLaunchMiniProgramAction(requestManager: ShareRequestManager) :
	ShareAction<WxLaunchMiniProgramData>(requestManager) {

	override fun doShare(data: WxLaunchMiniProgramData) {
		if (data.userName.isNullOrEmpty() || data.path.isNullOrEmpty()) {
			dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
			return
		}
		// A null API handle, meaning no app id was found, fails with CONTEXT_ERROR; otherwise the
		// request is sent and nothing is dispatched here.
		WXApiManager.wxApi?.apply {
			val req = WXLaunchMiniProgram.Req()
			req.userName = data.userName// 填小程序原始id
			req.path = data.path                  //拉起小程序页面的可带参路径
			req.miniprogramType = data.miniProgramEnv// 可选打开 开发版，体验版和正式版
			sendReq(req)
		} ?: dispatchShareFailed(data, ShareResult.CONTEXT_ERROR)
	}
}
