/*
 * Provides a HybridCookieDelegate whose autoCookieFlush leaves the cookie manager untouched.
 */
package ca.jalvabex.android.web_frame.delegate

import ca.jalvabex.android.web_frame.cookie.HybridCookieManager

/**
 * 默认的网页端cookie注入实现
 */
class DefaultCookieDelegate : HybridCookieDelegate {

    override fun autoCookieFlush(hybridCookieManager: HybridCookieManager) {
        //不做任何事
    }
}
