/*
 * Startup step that initializes the IM SDK through IMSdkHelper, then installs its data, action,
 * contact, tracking and exception providers in a fixed sequence. It also subscribes to language
 * changes so the SDK follows later locale switches. It lists the cache and LibNet steps as
 * dependencies by class name.
 */
package com.ca.jalvabex.customer.base.startup.preload

import android.content.Context

import ca.jalvabex.android.international.language.InternationalLanguageManager

import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.base.startup.BasicStartupInitializer

import kotlin.collections.listOf

class IMSDKStartupInitializer : BasicStartupInitializer<Boolean>() {
    override fun create(context: Context): Boolean {
        IMSdkHelper.getInstance().initIMSdk()
        IMSdkHelper.getInstance().setDataProvider()
        IMSdkHelper.getInstance().setIMActionEventProvider()
        IMSdkHelper.getInstance().setIMContactActionProvider()
        IMSdkHelper.getInstance().setIMBuriedPointListener()
        IMSdkHelper.getInstance().setIMTrackExceptionListener()
        IMSdkHelper.getInstance().setIMTrackerReportEventListener()
        // The listener is added only after the SDK is set up, so every later language change is
        // forwarded to it. The second listener argument is ignored.
        InternationalLanguageManager.instance.registerLanguageChangedListener { newLocale, _ ->
            IMSdkHelper.getInstance().setLanguage(newLocale)
        }
        return true
    }

    /**
     * The dependencies are given as fully qualified class names from Class.name, so renaming or
     * moving either class changes the string that is matched.
     */
    override fun dependenciesByName(): List<String> = listOf(
        CacheLibStartupInitializer::class.java.name,
        LibNetStartupInitializer::class.java.name
    )
    override fun callCreateOnMainThread(): Boolean = true
    override fun waitOnMainThread(): Boolean = false
}
