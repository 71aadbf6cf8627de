/*
 * Stores base URLs by domain key in a ConcurrentHashMap. put overwrites any URL already stored for
 * the key, and get returns null when the key is absent.
 */
package ca.jalvabex.lib_net.v3.urls

import java.util.concurrent.ConcurrentHashMap

class RetrofitUrlsManager: UrlManager {

    private val urlMap = ConcurrentHashMap<String, String>()

    override fun put(domainKey: String, url: String) {
        urlMap[domainKey] = url
    }

    override fun get(domainKey: String): String? {
        return urlMap[domainKey]
    }
}
