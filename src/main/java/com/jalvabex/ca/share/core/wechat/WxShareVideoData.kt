package com.jalvabex.ca.share.core.wechat

import java.io.Serializable

/**
 * videoUrl is required; videoLowBandUrl is optional.
 */
class WxShareVideoData : Serializable {
	var videoUrl: String? = null
	var videoLowBandUrl: String? = null
}
