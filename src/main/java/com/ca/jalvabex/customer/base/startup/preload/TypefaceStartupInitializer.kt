/*
 * Binds the application context to the text style helper at startup; unlike the other initializers
 * here, it reports true for waiting on the main thread.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * 为文字样式辅助类绑定 Context
 */
class TypefaceStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        // Uses the application object, not the context passed in.
        TextStyleCompatHelper.bindContext(FTApplication.getApp())
        return true
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true
}
