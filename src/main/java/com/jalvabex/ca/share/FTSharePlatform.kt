/*
 * Holds process-wide share settings given to init and hands out request managers bound to a
 * fragment or activity. Until init supplies a configuration, the getters return null (false for
 * isDebug), and the log helpers do nothing because no logger exists yet.
 */
package com.jalvabex.ca.share

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvabex.ca.share.core.ShareRequestManager

object FTSharePlatform {

    private const val TAG = "FTShare"

    /**
     * Reading this before init throws, as with any unset lateinit property.
     */
    lateinit var application: Application
        private set

    private var configuration: Configuration? = null

    private var logger: ILogger? = null

    /**
     * 初始化SDK
     */
    fun init(application: Application, configuration: Configuration? = null, logger: ILogger? = null) {
        this.application = application
        this.configuration = configuration
        // This runs after the configuration is assigned, so isDebug reads the new configuration
        // and not the previous one.
        this.logger = DefaultLogger(FTSharePlatform.isDebug, logger)
    }

    val dialogConfig: DialogConfig? get() = configuration?.dialogConfig

    val wxAppId: String? get() = configuration?.wxAppId

    val isDebug: Boolean get() = configuration?.isDebug ?: false

    /**
     * Each call creates a new manager, so owner bindings never carry over between requests.
     */
    fun with(fragment: Fragment): ShareRequestManager = ShareRequestManager().get(fragment)

    fun with(activity: FragmentActivity): ShareRequestManager = ShareRequestManager().get(activity)

    fun printMessage(message: String) {
        logger?.v(TAG, message)
    }

    fun printThrowable(message: String, exception: Throwable) {
        logger?.e(TAG, message, exception)
    }
}
