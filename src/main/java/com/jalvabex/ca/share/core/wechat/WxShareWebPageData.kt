/*
 * Serializable holder for the single URL a web page share needs.
 */
package com.jalvabex.ca.share.core.wechat

import java.io.Serializable

class WxShareWebPageData : Serializable{
    var webpageUrl: String? = null
}
