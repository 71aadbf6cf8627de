/*
 * Startup step whose create does no work and returns true; it answers true to
 * callCreateOnMainThread and false to waitOnMainThread.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context

import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class AutoSizeStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = false
}
