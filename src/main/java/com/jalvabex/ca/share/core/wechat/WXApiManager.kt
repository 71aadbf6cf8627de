/*
 * Lazily builds one WeChat API handle for the app, taking the app id from the share platform's
 * configuration or, failing that, the manifest meta-data. If no id is found the handle stays null,
 * and callers treat that as unavailable.
 */
package com.jalvabex.ca.share.core.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import ca.jalvabex.android.common.registerReceiverCompat
import com.jalvabex.ca.share.FTSharePlatform
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXApiManager {

	/**
	 * The configured app id, else the one in the manifest's LOGIN_WX_APP_ID meta-data.
	 */
	private fun getWxAppId(context: Context): String? = FTSharePlatform.wxAppId ?: runCatching {
		context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
			.metaData?.getString("LOGIN_WX_APP_ID")
	}.getOrNull()

	/**
	 * Built on first access with the application context; a null result is cached as well, so an
	 * app id set later is not picked up.
	 */
	val wxApi: IWXAPI? by lazy {
		FTSharePlatform.application.run {
			val appId = getWxAppId(this)
			if (appId != null) {
				val wxApi = WXAPIFactory.createWXAPI(this, appId)

				//收到微信刷新广播时重新注册应用
				val broadcastFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
				// Re-registers the same app id whenever WeChat broadcasts its refresh action; the
				// receiver is exported so WeChat's process can reach it.
				registerReceiverCompat(object : BroadcastReceiver() {
					override fun onReceive(context: Context, intent: Intent) {
						wxApi.registerApp(appId)
					}
				}, broadcastFilter, Context.RECEIVER_EXPORTED)
				wxApi
			} else {
				null
			}
		}
	}
}
