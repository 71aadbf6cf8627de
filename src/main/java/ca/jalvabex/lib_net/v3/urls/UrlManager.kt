/*
 * Maps domain keys to URLs; get yields null when no URL is stored for the key.
 */
package ca.jalvabex.lib_net.v3.urls

interface UrlManager {

    fun put(domainKey: String, url: String)

    fun get(domainKey: String): String?
}
