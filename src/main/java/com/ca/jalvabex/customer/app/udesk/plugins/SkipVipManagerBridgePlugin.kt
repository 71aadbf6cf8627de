/*
 * Opens the member management page from a bridge call, passing the request's vipType parameter,
 * and reports success right after starting it.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import android.webkit.WebView

import ca.jalvabex.android.udesk.core.BridgeRequest
import ca.jalvabex.android.udesk.core.BridgeResult
import ca.jalvabex.android.udesk.core.UDeskSessionActivity

import com.ca.jalvabex.android.vip.manager.view.VipManagerActivity

/**
 * 跳转会员管理页面
 */
internal class SkipVipManagerBridgePlugin : BusinessBridgePlugin() {

    companion object {
        private const val VIP_TYPE = "vipType"
    }

    override fun onProcessing(
        activity: UDeskSessionActivity,
        engine: WebView,
        request: BridgeRequest,
        callback: (Result<BridgeResult>) -> Unit
    ) {
        VipManagerActivity.startActivity(activity, getVipType(request))
        callback(Result.success(BridgeResult.success()))
    }

    private fun getVipType(request: BridgeRequest): String? {
        // Returned unchecked; a missing vipType reaches VipManagerActivity as null.
        return request.getParamByKey(VIP_TYPE)
    }
}
