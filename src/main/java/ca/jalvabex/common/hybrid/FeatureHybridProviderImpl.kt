/*
 * Forwards requests to open a general web page to CommonWebviewActivity.startWebView, passing
 * context, URL and title unchanged.
 */
package ca.jalvabex.common.hybrid

import android.content.Context

import com.ca.jalvabex.domain.providers.FeatureHybridProvider

class FeatureHybridProviderImpl : FeatureHybridProvider {
    override fun startCommonWebActivity(context: Context, url: String?, title: String?) {
       CommonWebviewActivity.startWebView(context, url, title)
    }
}
