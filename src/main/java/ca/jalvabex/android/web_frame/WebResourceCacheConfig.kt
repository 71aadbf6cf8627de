/*
 * Decides whether HybridWebManager treats static resource caching as switched on.
 */
package ca.jalvabex.android.web_frame

interface WebResourceCacheConfig {

    fun isOpenResourceCache(): Boolean
}
