/*
 * Common fields for every WeChat share payload: message text, thumbnail sources, the target scene,
 * and the type-specific payload held in data.
 */
package com.jalvabex.ca.share.core.wechat

import android.graphics.Bitmap
import com.jalvabex.ca.share.R
import com.jalvabex.ca.share.model.ShareData

open class WxShareData<T> : ShareData() {
	// 消息的标题
	var title: String? = null

	// 消息的描述
	var description: String? = null

	// 缩略图地址
	var thumbnailUrl: String? = null

	/**
	 * Falls back to the bundled default logo when no other thumbnail is given.
	 */
	var thumbnailRes: Int = R.mipmap.ic_share_logo_default

	/**
	 * The bitmap and byte fields are skipped when the object is serialized.
	 */
	@Transient
	var thumbnailBimap: Bitmap? = null

	@Transient
	var thumbnailData: ByteArray? = null

	// 分享场景，取值见 WXScene
	@WXShareScene
	var scene: Int = WXScene.SESSION

	var data: T? = null
}
