/*
 * Callback that receives the shared HybridCookieManager so it can set or flush cookies.
 */
package ca.jalvabex.android.web_frame.delegate

import ca.jalvabex.android.web_frame.cookie.HybridCookieManager

/**
 * 混合框架的cookie设置委托
 */
interface HybridCookieDelegate {
    fun autoCookieFlush(hybridCookieManager: HybridCookieManager)
}
