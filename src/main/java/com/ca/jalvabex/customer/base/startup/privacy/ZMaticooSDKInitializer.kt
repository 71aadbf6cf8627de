/*
 * Startup step that calls ZmaticooBannerHelper.init() on the main thread without making the main
 * thread wait, and always reports true.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import android.content.Context

import ca.jalvabex.common.ui.marketingads.zmaticoo.ZmaticooBannerHelper

import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

class ZMaticooSDKInitializer : BasicStartupInitializer<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        ZmaticooBannerHelper.init()
        return true
    }
}
