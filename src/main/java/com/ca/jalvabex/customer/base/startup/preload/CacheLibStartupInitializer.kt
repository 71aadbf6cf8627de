/*
 * Startup step that passes the given context to CacheContext.init and returns true. It names no
 * dependencies, and the IM SDK and language steps in this package list it as theirs.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context

import ca.jalvabex.android.cache.sp.CacheContext

import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

import kotlin.collections.emptyList

class CacheLibStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        CacheContext.init(context)
        return true
    }

    /**
     * Empty list, so nothing is named to precede this step, unlike the steps that depend on it.
     */
    override fun dependenciesByName(): List<String> = emptyList()

    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = true
}
