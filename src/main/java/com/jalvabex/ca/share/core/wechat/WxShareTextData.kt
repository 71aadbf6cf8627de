/*
 * Holds the text for a WeChat text share, serializable so it can be passed along.
 */
package com.jalvabex.ca.share.core.wechat

import java.io.Serializable

class WxShareTextData : Serializable {
	var text: String? = null
}
