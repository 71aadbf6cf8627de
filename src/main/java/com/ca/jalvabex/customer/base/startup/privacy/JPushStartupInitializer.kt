/*
 * Loads JPush through the shared push-and-link helper, then clears the app icon badge by setting
 * it to zero.
 */
package com.ca.jalvabex.customer.base.startup.privacy

import android.content.Context
import ca.jalvabex.android.push.PushManager
import com.ca.jalvabex.customer.app.mainv2.utils.JPushAndLinkSkipUtils
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

/**
 * JPush SDK
 */
class JPushStartupInitializer : BasicStartupInitializer<Boolean>() {

    override fun create(context: Context): Boolean {
        JPushAndLinkSkipUtils.getInstance().loadJPush()
        PushManager.instance.setBadgeNumber(context, 0)
        return true
    }

    /**
     * The only initializer among these that returns true here.
     */
    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false
}
