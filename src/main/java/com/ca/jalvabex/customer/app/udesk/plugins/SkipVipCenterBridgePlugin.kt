/*
 * Opens the member detail page from a bridge call and reports success at once; no request
 * parameter is read, so every call takes the same path.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.webkit.WebView

import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.UDeskSessionActivity

import com.ca.jalvabex.android.vip.detail.view.MemberDetailActivity

/**
 * 跳转会员中心
 */
internal class SkipVipCenterBridgePlugin : BusinessBridgePlugin() {

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        MemberDetailActivity.start(activity)
        callback(Result.success(BridgeResult.success()))
    }
}
