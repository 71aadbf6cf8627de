/*
 * Decides whether a URI is one of the order links this app handles. Its scheme must be https and
 * its host must be in either the release host set or the test host set. Both checks ignore case.
 */
package com.ca.jalvabex.customer.manager

import android.net.Uri

object JalvabexOrderAppLinkParseHelper {

    private const val SCHEME_URL = "https"
    private val HOST_JALVABEX_ORDER_LIST: Set<String> = setOf(
        "www.brand-a.example",
        "app.brand-b.example",
        "mirror.brand-b.example",
        "www.brand-c.example",
        "www.brand-d.example",
        "www.brand-e.example"
    )
    private val DEBUG_HOST_JALVABEX_ORDER_LIST: Set<String> = setOf(
        "test.brand-a.example",
        "apptest.brand-b.example",
        "mirrortest.brand-b.example",
        "test.brand-c.example",
        "test.brand-d.example",
        "test.brand-e.example"
    )

    private val allSupportHostList =
        HOST_JALVABEX_ORDER_LIST + DEBUG_HOST_JALVABEX_ORDER_LIST

    /**
     * A null URI, scheme or host yields false.
     */
    fun isTargetHost(uri: Uri?): Boolean {
        return isTargetHost(uri?.scheme, uri?.host)
    }

    internal fun isTargetHost(
        scheme: String?,
        host: String?,
    ): Boolean {
        if (SCHEME_URL.equals(scheme, ignoreCase = true)) {
            allSupportHostList.forEach {
                if (it.equals(host, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

}
