/*
 * Each override copies the matching BuildConfig constant once, when the object is first used, so
 * the values other modules read through the hook are those of this build. The static checks split
 * in two: isDebug and isOfficialVersion ask BuildConfigDelegate, while isRelease, isBetaPlatform
 * and isWebViewDebug work on the copied flavor and build type fields.
 */
package com.ca.jalvabex.customer.base

import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.datastore.BuildConfigHook

/**
 * The app's BuildConfig handed to the other modules (set as BuildConfigDelegate's hook by
 * FTApplication), with the build checks the app reads.
 */
object BuildConfigCompat : BuildConfigHook {
    override val OPEN_INSTALL_APP_KEY: String = BuildConfig.OPEN_INSTALL_APP_KEY
    override val JPUSH_APP_KEY: String = BuildConfig.JPUSH_APP_KEY
    override val ZMATICOO_APP_KEY: String = BuildConfig.ZMATICOO_APP_KEY
    override val ZMATICOO_BANNER_PLACEMENT_ID: String = BuildConfig.ZMATICOO_BANNER_PLACEMENT_ID
    override val SIGN_KEY: String = BuildConfig.SIGN_KEY
    override val SENTRY_DSN: String = BuildConfig.SENTRY_DSN
    /**
     * BuildConfig reads its system property when that class is loaded, so setting the property
     * after that first use does not change the value copied here.
     */
    override val BASE_URL_V2: String = BuildConfig.BASE_URL_V2
    override val ADJUST_APP_KEY: String = BuildConfig.ADJUST_APP_KEY
    override val TRACKER_URL: String = BuildConfig.TRACKER_URL
    override val UDESK_APP_KEY: String = BuildConfig.UDESK_APP_KEY
    override val UDESK_APP_Id: String = BuildConfig.UDESK_APP_Id
    override val UDESK_APP_DOMAIN: String = BuildConfig.UDESK_APP_DOMAIN
    override val BUGLY_APP_ID: String = BuildConfig.BUGLY_APP_ID
    override val BIZ_SOURCE: String = BuildConfig.BIZ_SOURCE
    override val WX_SHARE_APP_KEY: String = BuildConfig.WX_SHARE_APP_KEY
    override val WX_SHARE_APP_SECRET: String = BuildConfig.WX_SHARE_APP_SECRET
    override val IS_DEBUG: Boolean = BuildConfig.IS_DEBUG
    override val MINI_PROGRAM_ENV: Int = BuildConfig.MINI_PROGRAM_ENV
    override val MINI_PROGRAM_ID: String = BuildConfig.MINI_PROGRAM_ID
    override val PRIVACY_POLICY: String = BuildConfig.PRIVACY_POLICY
    override val USER_AGREEMENT: String = BuildConfig.USER_AGREEMENT
    override val IM_APP_KEY: String = BuildConfig.IM_APP_KEY
    override val IM_APP_SECRET: String = BuildConfig.IM_APP_SECRET
    override val FLAVOR: String = BuildConfig.FLAVOR
    override val FLAVOR_env: String = BuildConfig.FLAVOR_env
    override val FLAVOR_platform: String = BuildConfig.FLAVOR_platform
    override val F_CHANNEL: String = BuildConfig.F_CHANNEL
    override val CHANNEL: String = BuildConfig.CHANNEL
    override val YIDUN_CAPTCHA_ID: String = BuildConfig.YIDUN_CAPTCHA_ID
    override val APPLICATION_ID: String = BuildConfig.APPLICATION_ID
    override val VERSION_NAME: String = BuildConfig.VERSION_NAME
    override val VERSION_CODE: Int = BuildConfig.VERSION_CODE
    override val PAYMENT_APP_KEY: String = BuildConfig.PAYMENT_APP_KEY
    override val PAYMENT_APP_SECRET: String = BuildConfig.PAYMENT_APP_SECRET
    override val DEBUG: Boolean = BuildConfig.DEBUG
    override val BUILD_TYPE: String = BuildConfig.BUILD_TYPE

    @JvmStatic
    fun isDebug(): Boolean = BuildConfigDelegate.isDebug()

    @JvmStatic
    fun isOfficialVersion(): Boolean = BuildConfigDelegate.isOfficialVersion()

    /**
     * An exact match: this build's BUILD_TYPE "debug" gives false.
     */
    @JvmStatic
    fun isRelease(): Boolean = BUILD_TYPE == "release"

    /** Beta platform builds talk to the test back end (flavor dimension "platform"). */
    @JvmStatic
    fun isBetaPlatform(): Boolean = FLAVOR_platform.contains("beta")

    /**
     * True for any DEBUG build, and for other builds when BuildConfigDelegate does not call them
     * official; with DEBUG true here, it returns true without asking the delegate.
     */
    @JvmStatic
    fun isWebViewDebug(): Boolean = DEBUG || !isOfficialVersion()

    /**
     * Returns the share key as the app id; there is no separate id field.
     */
    @JvmStatic
    fun getWxAppId(): String = WX_SHARE_APP_KEY
}
