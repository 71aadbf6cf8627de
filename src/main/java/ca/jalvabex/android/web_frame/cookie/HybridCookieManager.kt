/*
 * Wraps the platform CookieManager in a lazily created singleton that writes name=value cookies
 * for a host and reads them back by URL. Every write goes through buildCookieContent and is
 * followed by a flush so the cookie is persisted.
 */
package ca.jalvabex.android.web_frame.cookie

import android.webkit.CookieManager
import ca.jalvabex.android.web_frame.HybridWebManager

class HybridCookieManager {
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HybridCookieManager() }
        fun getInstance() = lazyInstance.value
    }

    fun setWebCookie(host: String, name: String, value: String?, path: String? = "") {
        cookieManager.setCookie(host, buildCookieContent(name, value, path))
        cookieManager.flush()
    }

    /**
     * All pairs share one host and path, and flush runs once after the loop rather than once per
     * cookie.
     */
    fun setWebCookies(host: String, mutableList: MutableList<Pair<String, String>>, path: String? = "") {
        mutableList.forEach {
            cookieManager.setCookie(host, buildCookieContent(it.first, it.second, path))
        }
        cookieManager.flush()
    }

    /**
     * For name "a", value "1" and path "", the result is "a=1;path=/". When debug is off it
     * becomes "a=1;path=/;Secure".
     */
    private fun buildCookieContent(name: String?, value: String?, path: String? = ""): String {
        val sb = StringBuilder()
        sb.append("$name=$value")
        sb.append(";")
        sb.append("path=/$path")

        if (!HybridWebManager.isDebug()) sb.append(";Secure")
        return sb.toString()
    }

    fun getWebCookie(url: String): String? {
        return cookieManager.getCookie(url)
    }

    val cookieManager: CookieManager by lazy {
        CookieManager.getInstance().apply {
            this.setAcceptCookie(true)
        }
    }
}
