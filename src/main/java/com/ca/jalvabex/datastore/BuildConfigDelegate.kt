/*
 * Forwards every build setting to a BuildConfigHook supplied at runtime, so callers read build
 * values through one shared object. setBuildConfigHook must run before any property is read,
 * because every getter dereferences the lateinit hook. Each getter reads the hook on every access,
 * so replacing the hook changes what later reads return. Three helpers derive official-release,
 * debug and beta-environment answers from DEBUG, IS_DEBUG, FLAVOR and FLAVOR_env.
 */
package com.ca.jalvabex.datastore

import java.util.Locale

/**
 * Being a BuildConfigHook itself, this object can be passed wherever that interface is expected.
 */
object BuildConfigDelegate: BuildConfigHook {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which is what any
     * property getter here will surface.
     */
    private lateinit var buildConfigHook: BuildConfigHook

    /**
     * 设置构建配置挂钩
     *
     * @param hook 需要设置的构建配置挂钩
     */
    fun setBuildConfigHook(hook: BuildConfigHook) {
        // A later call simply replaces the hook; nothing prevents repeated assignment.
        buildConfigHook = hook
    }

    /**
     * 返回一个布尔值，表示当前是否处于Debug模式。
     */
    override val DEBUG: Boolean
        get() = buildConfigHook.DEBUG

    /**
     * 返回应用程序的唯一标识符。
     */
    override val APPLICATION_ID: String
        get() = buildConfigHook.APPLICATION_ID

    /**
     * 获取当前应用程序的构建类型（例如，调试版、测试版、正式版）。
     */
    override val BUILD_TYPE: String
        get() = buildConfigHook.BUILD_TYPE

    /**
     * 当前构建的产品风格。
     */
    override val FLAVOR: String
        get() = buildConfigHook.FLAVOR

    override val FLAVOR_platform: String
        get() = buildConfigHook.FLAVOR_platform

    /**
     * isBetaEnvironment reads this value rather than FLAVOR.
     */
    override val FLAVOR_env: String
        get() = buildConfigHook.FLAVOR_env


    /**
     * 获取应用的版本号。
     * 该属性通过委托给构建配置钩子来获取应用程序的版本号。
     */
    override val VERSION_CODE: Int
        get() = buildConfigHook.VERSION_CODE


    /**
     * 版本名称属性。
     * 该属性是一个只读属性，用于获取应用程序的版本名称。
     */
    override val VERSION_NAME: String
        get() = buildConfigHook.VERSION_NAME


    /**
     * Adjust应用程序的密钥。
     */
    override val ADJUST_APP_KEY: String
        get() = buildConfigHook.ADJUST_APP_KEY


    override val BIZ_SOURCE: String
        get() = buildConfigHook.BIZ_SOURCE


    override val BUGLY_APP_ID: String
        get() = buildConfigHook.BUGLY_APP_ID


    /**
     * 获取应用程序的渠道。
     *
     * 通过构建配置挂钩（buildConfigHook）获取。
     */
    override val CHANNEL: String
        get() = buildConfigHook.CHANNEL


    /**
     * Forwarded like CHANNEL, but a separate value; the channel checks elsewhere use CHANNEL, not
     * this one.
     */
    override val F_CHANNEL: String
        get() = buildConfigHook.F_CHANNEL


    override val IM_APP_KEY: String
        get() = buildConfigHook.IM_APP_KEY


    override val IM_APP_SECRET: String
        get() = buildConfigHook.IM_APP_SECRET


    /**
     * 获取应用是否处于调试模式的标识。
     *
     * 该属性的值取决于 BuildConfigHook 中是否启用了调试标志。
     *
     * @return Boolean 如果应用处于调试模式，则返回true；否则返回false。
     */
    override val IS_DEBUG: Boolean
        get() = buildConfigHook.IS_DEBUG


    /**
     * 获取JPush应用的密钥。
     */
    override val JPUSH_APP_KEY: String
        get() = buildConfigHook.JPUSH_APP_KEY


    /**
     * 获取小程序的ID。
     *
     * 这是一个只读属性，从buildConfigHook中获取。
     */
    override val MINI_PROGRAM_ID: String
        get() = buildConfigHook.MINI_PROGRAM_ID


    override val MINI_PROGRAM_ENV: Int
        get() = buildConfigHook.MINI_PROGRAM_ENV


    /**
     * 获取OpenInstall应用的AppKey。
     *
     * 此属性委托给buildConfigHook提供的值，只读。
     */
    override val OPEN_INSTALL_APP_KEY: String
        get() = buildConfigHook.OPEN_INSTALL_APP_KEY


    /**
     * 获取支付应用程序密钥。
     */
    override val PAYMENT_APP_KEY: String
        get() = buildConfigHook.PAYMENT_APP_KEY


    override val PAYMENT_APP_SECRET: String
        get() = buildConfigHook.PAYMENT_APP_SECRET


    override val PRIVACY_POLICY: String
        get() = buildConfigHook.PRIVACY_POLICY


    override val SENTRY_DSN: String
        get() = buildConfigHook.SENTRY_DSN


    override val SIGN_KEY: String
        get() = buildConfigHook.SIGN_KEY


    override val UDESK_APP_DOMAIN: String
        get() = buildConfigHook.UDESK_APP_DOMAIN


    override val UDESK_APP_Id: String
        get() = buildConfigHook.UDESK_APP_Id


    override val UDESK_APP_KEY: String
        get() = buildConfigHook.UDESK_APP_KEY


    override val USER_AGREEMENT: String
        get() = buildConfigHook.USER_AGREEMENT


    override val WX_SHARE_APP_KEY: String
        get() = buildConfigHook.WX_SHARE_APP_KEY


    override val WX_SHARE_APP_SECRET: String
        get() = buildConfigHook.WX_SHARE_APP_SECRET


    override val YIDUN_CAPTCHA_ID: String
        get() = buildConfigHook.YIDUN_CAPTCHA_ID


    override val ZMATICOO_APP_KEY: String
        get() = buildConfigHook.ZMATICOO_APP_KEY


    override val ZMATICOO_BANNER_PLACEMENT_ID: String
        get() = buildConfigHook.ZMATICOO_BANNER_PLACEMENT_ID


    /**
     * 构建配置挂钩中的 Base URL 版本 2。
     *
     * 访问该属性时，会调用 buildConfigHook 的 BASE_URL_V2 属性来获取值。
     *
     * @return BASE_URL_V2 的值，类型为 String。
     */
    override val BASE_URL_V2: String
        get() = buildConfigHook.BASE_URL_V2


    override val TRACKER_URL: String
        get() = buildConfigHook.TRACKER_URL

    /**
     * 检查当前是否是官方版本
     * 官方版本的确定依据是DEBUG和IS_DEBUG都为false，并且构建风味包含"prod"字样。
     *
     * @return Boolean 返回当前应用是否为官方版本
     */
    fun isOfficialVersion(): Boolean {
        // Example: DEBUG false, IS_DEBUG false and FLAVOR "ProdRelease", lowercased to
        // "prodrelease", give true. If either debug flag is true, the result is false whatever the
        // flavor.
        return !DEBUG && FLAVOR.lowercase(Locale.ROOT).contains("prod") && !IS_DEBUG
    }


    /**
     * 是否为调试模式
     */
    fun isDebug(): Boolean {
        // Reads only IS_DEBUG, so it can differ from DEBUG.
        return IS_DEBUG
    }


    /**
     * 环境风味不包含"prod"时为测试环境
     */
    fun isBetaEnvironment(): Boolean {
        // The substring test is case-sensitive, unlike isOfficialVersion: "prod" gives false,
        // while "Prod" or "test" gives true.
        return !FLAVOR_env.contains("prod")
    }
}
