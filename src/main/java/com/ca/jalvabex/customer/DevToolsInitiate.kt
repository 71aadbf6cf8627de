package com.ca.jalvabex.customer

import android.app.Application

/**
 * Developer tools of the build (a per-build class, like WxAppIdInitiate). This build carries none:
 * its request inspector (Chucker) is added by LibNetStartupInitializer to non-official builds.
 */
object DevToolsInitiate {
    fun init(application: Application) {
    }
}
