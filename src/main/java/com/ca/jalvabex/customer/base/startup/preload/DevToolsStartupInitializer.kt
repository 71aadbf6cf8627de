/*
 * Startup step that hands the context to DevToolsInitiate.init as an Application and returns true,
 * answering true to both main-thread questions.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.app.Application
import android.content.Context

import com.ca.jalvabex.customer.DevToolsInitiate
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class DevToolsStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        // Precondition: the context passed in must be the Application itself; any other Context
        // makes this cast throw ClassCastException.
        DevToolsInitiate.init(context as Application)
        return true
    }

    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = true
}
