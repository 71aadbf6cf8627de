package com.ca.jalvabex.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetricsV2
import com.ca.jalvabex.datastore.BuildConfigDelegate
import java.util.Locale

/**
 *  指定品牌商店打开App工具类
 */
object AppEvaluateBrandStoreUtils {

    /**
     * Module and event key for every message sent by reportStartAppStoreError, so all store-launch
     * failures on the rating path share one event.
     */
    private const val SENTRY_MODULE = "APP_RATE_TO_STORE"
    private const val SENTRY_EVENT_KEY = "start_app_store_error"

    /** Google Play Store */
    private const val GOOGLE_PACKAGE_NAME = "com.android.vending"
    /**
     * toGoogleStore appends the current appId to this; pinning the Play package keeps a browser
     * from taking the http link.
     */
    private const val GOOGLE_STORE_DETAIL_LINK = "http://play.google.com/store/apps/details?id="

    /** 华为 Store */
    private const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
    /**
     * Despite the name this is an intent action, not a URI; toHuaweiStore passes the package id as
     * an extra instead.
     */
    private const val HUAWEI_STORE_DETAIL_LINK = "com.huawei.appmarket.intent.action.AppDetail"

    /** 小米 Store */
    private const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"

    /** VIVO Store */
    private const val VIVO_PACKAGE_NAME = "com.bbk.appstore"

    /** 三星 Store */
    private const val SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps"
    /**
     * The AppRating link is used only by toSamsungStore on the rating path; launchSamsungAppStore
     * uses the ProductDetail link instead.
     */
    private const val SAMSUNG_STORE_DETAIL_LINK = "samsungapps://AppRating/"

    /** OPPO Store */
    private const val OPPO_PACKAGE_NAME = "com.oppo.market"


    /**
     * Matched with contains against the trimmed, lowercased Build.MANUFACTURER, so any
     * manufacturer string containing the token counts.
     */
    private const val MANUFACTURER_HUAWEI = "huawei"
    private const val MANUFACTURER_XIAOMI = "xiaomi"
    private const val MANUFACTURER_OPPO = "oppo"
    private const val MANUFACTURER_VIVO = "vivo"
    private const val MANUFACTURER_SAMSUNG = "samsung"
    private const val MANUFACTURER_HONOR = "honor"

    /**
     * Matched with contains against the trimmed, lowercased Build.BRAND; redmi has no manufacturer
     * twin, but Redmi devices usually also match through the xiaomi manufacturer check.
     */
    private const val BRAND_HUAWEI = "huawei"
    private const val BRAND_XIAOMI = "xiaomi"
    private const val BRAND_OPPO = "oppo"
    private const val BRAND_VIVO = "vivo"
    private const val BRAND_SAMSUNG = "samsung"
    private const val BRAND_HONOR = "honor"
    private const val BRAND_REDMI = "redmi"


    /**
     * 三星的 url 跳转链接
     */
    private const val SCHEME_URL_SAMSUNG: String = "samsungapps://ProductDetail/"

    /**
     * Google Play 的 url 跳转链接
     */
    private const val SCHEME_URL_GOOGLE_STORE: String = "http://play.google.com/store/apps/details?id="

    /**
     * Google Play 的包名
     */
    private const val PKG_GOOGLE_PLAY: String = "com.android.vending"

    /**
     * 其他的市场页面跳转的链接
     */
    private const val SCHEME_URL_GENERAL_APP_STORE: String = "market://details?id="

    /** Talmetec app id */
    private const val APPID_TALMETEC = "com.talmetec.talmetec"

    /**
     * Read once on first use; the rating path appends it to every store link. In startApp and
     * startMarket a parameter of the same name shadows it.
     */
    private val appId by lazy {
        BuildConfigDelegate.APPLICATION_ID
    }

    /** Current device brand */
    private val brand: String
        get() = Build.BRAND.trim().lowercase(Locale.getDefault())

    /** Current device manufacturer */
    private val manufacturer: String
        get() = Build.MANUFACTURER.trim().lowercase(Locale.getDefault())

    /**
     * Opens urlScheme with ACTION_VIEW, pinned to the appId package when one is given. If nothing
     * resolves it, it opens the market page for that same appId instead.
     */
    fun startApp(context: Context?, urlScheme: String?, appId: String?, isOnlyGooglePlay: Boolean) {
        if (context == null || urlScheme.isNullOrEmptyOrBlank()) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(urlScheme)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (appId.isNotNullOrEmptyOrBlank()) {
            intent.`package` = appId
        }
        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when no activity matches.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // A null listener is passed, so if the market fallback also fails, nothing is
            // reported.
            startMarket(context, appId, isOnlyGooglePlay, null)
        }
    }

    /**
     * 跳转应用市场
     * @param appId 应用市场唯一包名
     * @param isOnlyGooglePlay 是否只打开google play
     */
    fun startMarket(context: Context?, appId: String?, isOnlyGooglePlay: Boolean = false, startMarketListener: StartMarketListener?) {
        // A null context or blank appId returns quietly without calling the listener.
        if (context == null || appId.isNullOrEmptyOrBlank()) return
        try {
            // The !! cannot throw here because the blank check above has already returned for
            // null.
            val hasAppStore = if (isOnlyGooglePlay) launchGooglePlay(context, appId!!) else launchGeneralAppStore(context, appId!!)
            if (!hasAppStore) {
                startMarketListener?.statMarketFailed()
            }
        } catch (e: Exception) {
            // Any exception thrown while building or starting the intent is handled the same way
            // as no store being found.
            startMarketListener?.statMarketFailed()
        }
    }

    private fun launchGeneralAppStore(context: Context, packageName: String): Boolean {
        // local app store first
        if (isSamSungPhone()) return launchSamsungAppStore(context, packageName)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(SCHEME_URL_GENERAL_APP_STORE + packageName)

        if (isHuaweiPhone()) {
            intent.`package` = HUAWEI_PACKAGE_NAME
        } else if (isXiaomiPhone()) {
            intent.`package` = XIAOMI_PACKAGE_NAME
        } else if (isOppoPhone()) {
            intent.`package` = OPPO_PACKAGE_NAME
        } else if (isVivoPhone()) {
            intent.`package` = VIVO_PACKAGE_NAME
        } else {
            intent.`package` = PKG_GOOGLE_PLAY
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return startIfResolvable(context, intent)
    }

    /**
     * Pinned to the Samsung store package, so it returns false if that store is missing.
     */
    private fun launchSamsungAppStore(context: Context, packageName: String): Boolean {
        val samsungSchemaUrl = SCHEME_URL_SAMSUNG + packageName

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(samsungSchemaUrl))
        intent.`package` = SAMSUNG_PACKAGE_NAME
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return startIfResolvable(context, intent)
    }

    /**
     * Used only when isOnlyGooglePlay is set.
     */
    private fun launchGooglePlay(context: Context, packageName: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(SCHEME_URL_GOOGLE_STORE + packageName)
        intent.`package` = PKG_GOOGLE_PLAY
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return startIfResolvable(context, intent)
    }


    /**
     * Returns true only if the intent resolved and was started; the caller turns false into a
     * listener failure.
     */
    private fun startIfResolvable(context: Context, intent: Intent): Boolean {
        val canResolved = intent.resolveActivity(context.packageManager) != null
        if (canResolved) context.startActivity(intent)
        return canResolved
    }





    /**
     * 应用内一键评价跳转不同应用市场评价页面API兼容
     */
    fun openAppStoreToEvaluate(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        // Google Play wins on any device where it can handle the link; brand routing runs only
        // when Play cannot.
        if (toGoogleStore(context)) {
            return
        } else {
            // For the Talmetec id only Huawei devices get a dedicated store; every other device
            // goes straight to the unpinned market link.
            if (appId == APPID_TALMETEC) {
                startTalmeTecAppStore(context, callback)
            } else {
                startAppStoreByBrand(context, callback)
            }
        }
    }

    /**
     * Honor devices are also treated as Huawei and sent to the Huawei store.
     */
    fun isHuaweiPhone(): Boolean {
        return brand.contains(BRAND_HUAWEI)
                || manufacturer.contains(MANUFACTURER_HUAWEI)
                || brand.contains(BRAND_HONOR)
                || manufacturer.contains(MANUFACTURER_HONOR)
    }

    fun isXiaomiPhone(): Boolean {
        return brand.contains(BRAND_XIAOMI)
                || brand.contains(BRAND_REDMI)
                || manufacturer.contains(MANUFACTURER_XIAOMI)
    }

    fun isVivoPhone(): Boolean {
        return brand.contains(BRAND_VIVO)
                || manufacturer.contains(MANUFACTURER_VIVO)
    }

    fun isSamSungPhone(): Boolean {
        return brand.contains(BRAND_SAMSUNG)
                || manufacturer.contains(MANUFACTURER_SAMSUNG)
    }

    fun isOppoPhone(): Boolean {
        return brand.contains(BRAND_OPPO)
                || manufacturer.contains(MANUFACTURER_OPPO)
    }

    private fun startTalmeTecAppStore(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        if (isHuaweiPhone()) {
            toHuaweiStore(context, callback)
        } else {
            toAppStore(context = context, callback = callback)
        }
    }

    /**
     * The branch order matters when a device matches several tokens: the first match wins, so
     * Huawei is checked before Xiaomi, OPPO, vivo and Samsung.
     */
    private fun startAppStoreByBrand(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        if (isHuaweiPhone()) {
            toHuaweiStore(context, callback)
        } else if (isXiaomiPhone()) {
            toXiaoMiEvaluateStore(context, XIAOMI_PACKAGE_NAME, callback)
        } else if (isOppoPhone()) {
            toAppStore(context, OPPO_PACKAGE_NAME, callback)
        } else if (isVivoPhone()) {
            toVivoStore(context, callback)
        } else if (isSamSungPhone()) {
            toSamsungStore(context, callback)
        } else {
            toAppStore(context = context, callback = callback)
        }
    }

    /**
     * Returns true only if Play was started; it reports nothing on failure because the caller then
     * falls through to brand routing.
     */
    private fun toGoogleStore(context: Context): Boolean {
        val uri = Uri.parse(GOOGLE_STORE_DETAIL_LINK + appId)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = GOOGLE_PACKAGE_NAME
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * No package is pinned here, so any app handling the samsungapps scheme may open it. On
     * failure it reports the Samsung package and falls back to the unpinned market link.
     */
    private fun toSamsungStore(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        val uri = Uri.parse(SAMSUNG_STORE_DETAIL_LINK + appId)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            reportStartAppStoreError(SAMSUNG_PACKAGE_NAME)
            toAppStore(context = context, callback = callback)
        }
    }

    private fun toVivoStore(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        // The extra th_name query parameter is passed as is; it is added only for the vivo store.
        val uri = Uri.parse("market://details?id=" + appId + "&th_name=need_comment")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.`package` = VIVO_PACKAGE_NAME
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            reportStartAppStoreError(VIVO_PACKAGE_NAME)
            toAppStore(context = context, callback = callback)
        }
    }

    private fun toHuaweiStore(context: Context, callback: StartAppStoreEvaluateResultCallback?) {
        // Unlike the other stores, no data URI is used: the store is addressed by action and
        // package, and the target app id goes in the APP_PACKAGENAME extra.
        val intent = Intent(HUAWEI_STORE_DETAIL_LINK)
        intent.`package` = HUAWEI_PACKAGE_NAME
        intent.putExtra("APP_PACKAGENAME", appId)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            reportStartAppStoreError(HUAWEI_PACKAGE_NAME)
            toAppStore(context = context, callback = callback)
        }
    }

    /**
     * Tries the Xiaomi store first, then the app.mi.com web page through any handler, such as a
     * browser. It reports and calls the callback only if neither can be resolved. An empty
     * appPackage leaves the intent unpinned.
     */
    private fun toXiaoMiEvaluateStore(context: Context, appPackage: String = "", callback: StartAppStoreEvaluateResultCallback?) {
        val uri = Uri.parse("market://details?id=" + appId)
        val intent = Intent("android.intent.action.VIEW")
        intent.data = uri
        if (appPackage.isNotNullOrEmptyOrBlank()) {
            intent.`package` = appPackage
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val uriBrowser = Uri.parse("https://app.mi.com/details?id=$appId")
            val browserIntent = Intent(Intent.ACTION_VIEW, uriBrowser)
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(browserIntent)
            } else {
                // The report names appDefaultStore when no package was pinned, otherwise the
                // pinned package.
                reportStartAppStoreError(if (!appPackage.isNotNullOrEmptyOrBlank()) "appDefaultStore" else appPackage)
                callback?.startAppStoreFailed()
            }
        }
    }

    /**
     * This is the last fallback on the rating path; the other brand paths end here. Left unpinned,
     * the system resolves the market link to whatever installed app handles it, and the callback
     * hears of failure only when nothing does.
     */
    private fun toAppStore(context: Context, appPackage: String = "", callback: StartAppStoreEvaluateResultCallback?) {
        val uri = Uri.parse("market://details?id=" + appId)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri

        if (appPackage.isNotNullOrEmptyOrBlank()) {
            intent.`package` = appPackage
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            reportStartAppStoreError(if (!appPackage.isNotNullOrEmptyOrBlank()) "appDefaultStore" else appPackage)
            callback?.startAppStoreFailed()
        }
    }

    /**
     * Every failure goes to the same module and event key; only the store name at the end of the
     * message differs.
     */
    private fun reportStartAppStoreError(storeName: String) {
        SentryMetricsV2.captureMessage(SENTRY_MODULE, SENTRY_EVENT_KEY, "应用评价跳转商店失败 $storeName")
    }


}
