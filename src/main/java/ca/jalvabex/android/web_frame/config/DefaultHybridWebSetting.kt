package ca.jalvabex.android.web_frame.config

import android.webkit.WebView

/**
 * Settings given to every WebView the pool makes; the app may replace the user agent.
 */
object DefaultHybridWebSetting {

    /** Makes the user agent from the WebView's default one. */
    fun interface UserAgentCreator {
        fun create(defaultUserAgent: String): String
    }

    @JvmStatic
    var userAgentCreator: UserAgentCreator? = null

    @JvmStatic
    fun apply(webView: WebView) {
        userAgentCreator?.let {
            webView.settings.userAgentString = it.create(webView.settings.userAgentString)
        }
    }
}
