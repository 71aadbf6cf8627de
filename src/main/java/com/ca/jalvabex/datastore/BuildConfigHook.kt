/*
 * Declares read-only build-time configuration: keys for third-party services, base and tracker
 * URLs, flavor and channel names, debug flags and version data. An implementing class supplies
 * each value.
 */
package com.ca.jalvabex.datastore

interface BuildConfigHook {
    //安装参数上报
    val OPEN_INSTALL_APP_KEY: String

    val JPUSH_APP_KEY: String

    val ZMATICOO_APP_KEY: String

    val ZMATICOO_BANNER_PLACEMENT_ID: String

    val SIGN_KEY: String

    val SENTRY_DSN: String

    val BASE_URL_V2: String

    val ADJUST_APP_KEY: String

    val TRACKER_URL: String

    val UDESK_APP_KEY: String

    val UDESK_APP_Id: String

    val UDESK_APP_DOMAIN: String

    val BUGLY_APP_ID: String

    val BIZ_SOURCE: String
    val WX_SHARE_APP_KEY: String
    val WX_SHARE_APP_SECRET: String
    /**
     * IS_DEBUG and DEBUG are separate properties, so an implementation may return different values
     * for them.
     */
    val IS_DEBUG: Boolean
    val MINI_PROGRAM_ENV: Int
    val MINI_PROGRAM_ID: String

    val PRIVACY_POLICY: String

    val USER_AGREEMENT: String

    val IM_APP_KEY: String
    val IM_APP_SECRET: String

    val FLAVOR: String
    val FLAVOR_env: String
    val FLAVOR_platform: String
    val F_CHANNEL: String
    val CHANNEL: String
    val YIDUN_CAPTCHA_ID: String

    val APPLICATION_ID: String

    val VERSION_NAME: String

    val VERSION_CODE: Int

    val PAYMENT_APP_KEY: String

    val PAYMENT_APP_SECRET: String

    val DEBUG: Boolean

    val BUILD_TYPE: String
}
