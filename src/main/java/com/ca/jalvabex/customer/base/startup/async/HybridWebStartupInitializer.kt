/*
 * Sets up the hybrid web layer at app startup and routes its error and breadcrumb reports into
 * Sentry. create first applies the WebView data directory suffix, then initializes
 * HybridWebManager with the application, a debug flag and a cache switch, and last binds a report
 * handler on the HBReportManager singleton. The handler sends every hybrid exception to Sentry and
 * forwards breadcrumbs only when their message passes a keyword filter.
 */
package com.ca.jalvabex.customer.base.startup.async

import android.content.Context

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.exception.HybridException
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.android.hybrid.core.report.HybridExecuteHandlerImpl
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.WebResourceCacheConfig
import ca.jalvabex.android.webview.AgentWebViewCompat
import ca.jalvabex.common.hybrid.isOpenWebResourceCache

import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

/**
 *
 * Description: H5 启动器（主线程）
 *
 **/
class HybridWebStartupInitializer : BasicStartupInitializer<Boolean>() {
    
    
    override fun create(context: Context): Boolean {
        // Runs before HybridWebManager.init, so the suffix is in place ahead of any web setup that
        // init performs; keep it first.
        AgentWebViewCompat.setDataDirectorySuffix(context)
        // The second argument is true for every build that BuildConfigCompat does not report as
        // release.
        HybridWebManager.init(FTApplication.getApp(),
            !BuildConfigCompat.isRelease(),
            resourceCacheConfig = object :WebResourceCacheConfig{
                // Evaluated on each call rather than captured once, so the manager sees the
                // current value of isOpenWebResourceCache whenever it asks.
                override fun isOpenResourceCache(): Boolean =isOpenWebResourceCache()

            })
        HBReportManager.instance
            .bindHybridCoreExecuteHandlerImpl(object : HybridExecuteHandlerImpl {
                override fun onCatchException(exception: HybridException) {
                    // Each caught hybrid exception goes to Sentry with the fixed tags
                    // "FTHybridWeb" and "reportException".
                    exception?.let { e ->
                        SentryMetricsV2.captureThrowable(
                            "FTHybridWeb",
                            "reportException",
                            e
                        )
                    }
                }
                
                override fun onSentryBreadcrumbs(
                    message: String,
                    category: String,
                    type: String
                ) {
                    // Only the message is checked; category and type pass through unchanged. For
                    // example, "page loaded" is forwarded, "RefreshToken expired" is dropped by
                    // the case-insensitive check, and "IDTOKEN set" is forwarded because the
                    // idToken check is case-sensitive.
                    message?.let {
                        // messages carrying tokens or signatures are not reported
                        it.takeIf {
                                // The refresh token check ignores case; the other checks are
                                // case-sensitive. Any message containing "sign", including words
                                // like "design", is dropped too.
                                msg -> msg.isNotNullOrEmptyOrBlank() &&
                                !(msg.contains("idToken") || msg.contains("refreshtoken", ignoreCase = true) || msg.contains("nonce") || msg.contains("sign"))
                        }?.let { msg -> SentryMetricsV2.addBreadcrumb(msg, category, type)}
                    }
                }
            })
        return true
    }
    
    
    
    /**
     * Returning true makes the startup framework call create on the main thread rather than on a
     * worker thread.
     */
    override fun callCreateOnMainThread(): Boolean {
        return true
    }
    
    override fun waitOnMainThread(): Boolean {
        return false
    }
}
