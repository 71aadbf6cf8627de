/*
 * Image payload for a WeChat share; only the URL survives serialization because the bytes and
 * bitmap are transient.
 */
package com.jalvabex.ca.share.core.wechat

import android.graphics.Bitmap
import java.io.Serializable

class WxShareImageData : Serializable {
	@Transient
	var imageData: ByteArray? = null
	var imageUrl: String? = null
	@Transient
	var imageBitmap: Bitmap? = null
}
