/*
 * Process-wide singleton that owns one each of the Gio, Adjust and Firebase wrappers and hands
 * them out through static accessors. initAnalytics starts only the wrappers whose configuration is
 * non-null, so it must run before events are sent; Adjust drops events until then. The manager
 * also holds the optional common-params listener that AnalyticsEvent.getAnalyticsParams asks per
 * platform type, and a logger. The setters return this so calls can be chained.
 */
package ca.jalvabex.android.analytics

import android.app.Application
import android.util.Log

import ca.jalvabex.android.analytics.kt.AdjustAnalytics
import ca.jalvabex.android.analytics.kt.AdjustAnalyticsInterface
import ca.jalvabex.android.analytics.kt.AdjustConfiguration
import ca.jalvabex.android.analytics.kt.AnalyticsLogger
import ca.jalvabex.android.analytics.kt.FirebaseAnalytics
import ca.jalvabex.android.analytics.kt.FirebaseAnalyticsInterface
import ca.jalvabex.android.analytics.kt.FirebaseConfiguration
import ca.jalvabex.android.analytics.kt.GioAnalytics
import ca.jalvabex.android.analytics.kt.GioAnalyticsInterface
import ca.jalvabex.android.analytics.kt.GioConfiguration

class AnalyticsManager private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(): AnalyticsManager {
            return SingleHolder.holder
        }

        @JvmStatic
        fun getAdjustServer(): AdjustAnalyticsInterface {
            return getInstance().adjust
        }

        @JvmStatic
        fun getGrowingIOServer(): GioAnalyticsInterface {
            return getInstance().growingIO
        }

        /** Kotlin callers read the server as a property. */
        val growingIOServer: GioAnalyticsInterface
            @JvmName("growingIOServerOf") get() = getGrowingIOServer()

        @JvmStatic
        fun getFirebaseServer(): FirebaseAnalyticsInterface {
            return getInstance().firebase
        }
    }

    private object SingleHolder {
        /**
         * Created on first access to SingleHolder; JVM class initialization makes this run once
         * even with concurrent callers.
         */
        val holder = AnalyticsManager()
    }

    /**
     * When null, events send only their own params.
     */
    private var paramsConfig: OnConfigCommonParamsListener? = null

    fun getCommonParamsConfigListener(): OnConfigCommonParamsListener? {
        return paramsConfig
    }

    fun setOnConfigCommonParamsListener(listener: OnConfigCommonParamsListener?): AnalyticsManager {
        paramsConfig = listener
        return this
    }

    private val adjust = AdjustAnalytics()

    private val firebase = FirebaseAnalytics()

    private val growingIO = GioAnalytics()

    /**
     * The default sends messages to Logcat at verbose level with the tag prefixed.
     */
    private var logger: AnalyticsLogger = LoggerHolder(DefLogger())

    fun setLogger(logger: AnalyticsLogger?): AnalyticsManager {
        // A null logger keeps the current one rather than turning logging off.
        if (logger == null) {
            return this
        }
        this.logger = LoggerHolder(logger)
        return this
    }

    fun printLog(tag: String, msg: String) {
        logger.v(tag, msg)
    }

    fun initAnalytics(
        application: Application,
        gioConfig: GioConfiguration?,
        adjustConfig: AdjustConfiguration?,
        firebaseConfig: FirebaseConfiguration?
    ): AnalyticsManager {
        // Each platform is handled on its own, so passing null for one config just skips that
        // platform.
        gioConfig?.also {
            growingIO.initialize(application, it)
        }

        adjustConfig?.also {
            adjust.initialize(application, it)
        }

        firebaseConfig?.also {

            firebase.initialize(application, it)
        }

        return this
    }

    /**
     * Every tag gets a prefix, so "adjust" is logged as "Analytics-adjust".
     */
    private class LoggerHolder(val logger: AnalyticsLogger?) : AnalyticsLogger {
        override fun v(tag: String, msg: String) {
            logger?.v("Analytics-$tag", msg)
        }
    }

    private class DefLogger : AnalyticsLogger {
        override fun v(tag: String, msg: String) {
            Log.v(tag, msg)
        }
    }
}
