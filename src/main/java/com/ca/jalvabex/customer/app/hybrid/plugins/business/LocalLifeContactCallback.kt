/*
 * As a fun interface, a lambda can receive each LocalLifeContactResult.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

fun interface LocalLifeContactCallback {
    fun onResult(result: LocalLifeContactResult)
}
