/*
 * Turns an incoming Intent, plus an optional advert URL, into one AppLinkEntity and then routes
 * the user to it. parseDeepLink runs a fixed chain of parsers (NFC, order link, promotion, Adjust,
 * advert, push, GrowingIO, shortcut, clipboard) and keeps the first non-null result.
 * LinkSkipHelper, a single shared instance, picks the last usable activity in
 * ActivityStackManager's stack. From there it either opens the link directly or shows the NFC,
 * order-parse or change-address dialog. Several parsers also have side effects along the way: they
 * cache Adjust wake-up and f_channel data, send push click reports, and mark or clear the
 * clipboard.
 */
package com.ca.jalvabex.customer.app.mainv2.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.asActivity

import com.ca.jalvabex.customer.app.ShortCutRouterActivity
import com.ca.jalvabex.customer.app.nfc.NFCLadingActivity
import com.ca.jalvabex.customer.app.p_main.main.view.AppLinksChangeAddressDialogFragment
import com.ca.jalvabex.customer.app.p_main.main.view.AppLinksJalvabexOrderParseDialog
import com.ca.jalvabex.customer.app.p_main.main.view.NfcLinkUnlockingRewardDialogFragment
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.app.splash.view.ChoiceAddressActivity
import com.ca.jalvabex.customer.manager.AppLinkAddress
import com.ca.jalvabex.customer.manager.NFCTagLinkParseHelper
import com.ca.jalvabex.customer.wxapi.WXEntryActivity
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.common.AppLinkEntity
import android.net.Uri
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.deeplink.OSAppData
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.push.PushManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.AdjustDeepLinkDataCacheUtil
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.manager.PrimaryClipChangedManager
import ca.jalvabex.common.utils.FChannelHelper
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.manager.CacheManager
import com.ca.jalvabex.customer.manager.JalvabexOrderAppLinkParseHelper
import com.ca.jalvabex.customer.manager.PromotionAppLinkParseHelper
import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.domain.home.ReportPushClickEventUseCase
import com.ca.jalvabex.domain.home.ReportPushClickRequest
import com.ca.jalvabex.domain.home.ReportPushClickUseCase
import org.json.JSONObject

/**
 * Holds no state of its own; every decision reads ActivityStackManager, ApplicationMemory and the
 * parser helpers at call time, so calls from any activity see the same results.
 */
class LinkSkipHelper {

    /**
     * The nested object is initialised by the JVM only when getInstants first reads it, which
     * gives a lazily created single instance without explicit locking.
     */
    private object Holder {
        val instance = LinkSkipHelper()
    }

    companion object {
        /**
         * Matched by exact class with the in operator, so a subclass of one of these activities is
         * not skipped when choosing the target activity.
         */
        private val excludeActivity: List<Class<out AppCompatActivity>> = listOf(
            EnSplashActivityCompat::class.java,
            WXEntryActivity::class.java,
            NFCLadingActivity::class.java,
            ChoiceAddressActivity::class.java,
            ShortCutRouterActivity::class.java
        )

        /**
         * Compared as substrings of Activity.toString(), which normally begins with the fully
         * qualified class name, so no compile-time reference to these classes is needed.
         */
        private val chuckerActivities = listOf(
            "com.chuckerteam.chucker.internal.ui.MainActivity",
            "com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity"
        )

        fun getInstants() = Holder.instance
    }

    fun getDeepLinkEntity(intent: Intent?, advertUrl: String?): AppLinkEntity? {
        return parseDeepLink(intent, advertUrl)
    }

    /**
     * Dereferences each stack entry, drops the ones that are null, and returns the last remaining
     * activity that is not excluded, not a debug inspector screen and not finishing; returns null
     * when none qualify.
     */
    fun getTopActivityExcludeActivities(): Activity? {
        return ActivityStackManager.getInstance().activityStock
            .map { it.get() }
            .filterNotNull()
            .lastOrNull { activity ->
                activity::class.java !in excludeActivity &&
                        !activity.isChuckerActivity() &&
                        !activity.isFinishing
            }
    }

    /**
     * Outside debug builds this always returns false, so the chuckerActivities list only affects
     * debug builds.
     */
    private fun Activity.isChuckerActivity(): Boolean {
        if (BuildConfigDelegate.isDebug()) {
            return chuckerActivities.any { toString().contains(it, ignoreCase = true) }
        }
        return false
    }

    /**
     * Does nothing when parsing finds no link; otherwise the result follows exactly the same
     * routing as a link built elsewhere.
     */
    fun skipFromAppLink(intent: Intent?, advertUrl: String?) {
        val deepLinkEntity = getDeepLinkEntity(intent, advertUrl) ?: return
        skipFromLink(deepLinkEntity)
    }

    /**
     * Routing order is fixed: an NFC link opens the NFC dialog, an order link opens the
     * order-parse dialog, a link without an address opens directly, and a link with an address
     * opens directly only when it matches the current wechat id and country code.
     */
    fun skipFromLink(appLinkEntity: AppLinkEntity) {
        val topActivity = getTopActivityExcludeActivities() ?: return
        if (topActivity.isFinishing) return
        if (topActivity !is FragmentActivity) return
        // Checked before the address logic, so an NFC link never triggers the change-address
        // dialog even if it carries location data.
        if (NFCTagLinkParseHelper.isFtNfcQrUrl(appLinkEntity.link)) {
            showNfcLinkDialogCompat(topActivity, appLinkEntity)
            return
        }
        if (appLinkEntity.isJalvabexOrderAppLink() == true) {
            showAppLinksJalvabexOrderParseDialog(topActivity, appLinkEntity.link)
            return
        }
        val appLinkAddress = appLinkEntity.appLinkAddress
        if (appLinkAddress == null) {
            skipPageSingleLink(topActivity, appLinkEntity.link)
            return
        }
        // If ApplicationMemory has no country code, an empty string is passed instead of null;
        // whether that matches is decided inside isCurrentWechat.
        val isCurrentCountry =
            appLinkEntity.isCurrentWechat(
                ApplicationMemory.getInstance().getWechatId(),
                ApplicationMemory.getInstance().getCountryCode().orEmpty()
            )
        if (isCurrentCountry) {
            skipPageSingleLink(topActivity, appLinkEntity.link)
        } else {
            showChangeAddressDialog(topActivity, appLinkAddress, appLinkEntity.link, true)
        }
    }

    fun skipPageSingleLink(context: Context, link: String?) {
        LinkSkipActivityManager.skipActivity(context, link)
    }

    /**
     * Returns silently when the context is null or cannot be turned into a FragmentActivity,
     * because the dialog needs its supportFragmentManager.
     */
    fun showChangeAddressDialog(
        context: Context?,
        appLinkAddress: AppLinkAddress,
        link: String? = null,
        isDeepLink: Boolean = false
    ) {
        val activity = context?.asActivity() ?: return
        if (activity !is FragmentActivity) return
        AppLinksChangeAddressDialogFragment.showDialog(
            activity.supportFragmentManager,
            appLinkAddress,
            link,
            isDeepLink
        )
    }

    /**
     *  处理NFC链接兼容
     *  @return 是否已处理NFC链接
     */
    fun showNfcLinkDialogCompat(activity: FragmentActivity, appLinkEntity: AppLinkEntity): Boolean {
        // Returns true once the channel is stored, even when the dialog is already showing; false
        // means the caller should treat the link some other way.
        if (!NFCTagLinkParseHelper.isFtNfcQrUrl(appLinkEntity.link)) {
            return false
        }
        // The channel is taken from the link before setNfcFChannel stores it, and the dialog
        // receives that same value.
        val fChannel = NFCTagLinkParseHelper.getNfcLinkSc(appLinkEntity.link) ?: return false
        if (!fChannel.isNotNullOrEmptyOrBlank() || activity.isFinishing) return false
        NFCTagLinkParseHelper.setNfcFChannel(appLinkEntity.link)
        val fm = activity.supportFragmentManager
        // Prevents a second reward dialog from stacking when the same NFC link is handled twice
        // while the first is open.
        val isShowing = NfcLinkUnlockingRewardDialogFragment.isDialogShowing(fm)
        if (!isShowing) {
            NfcLinkUnlockingRewardDialogFragment.showDialog(fm, fChannel)
        }
        return true
    }

    fun showAppLinksJalvabexOrderParseDialog(
        activity: FragmentActivity,
        jalvabexOrderUrl: String?
    ) {
        // The explicit null return lets the compiler treat the URL as non-null for the blank check
        // and for showDialog.
        if (jalvabexOrderUrl == null) return
        if (!jalvabexOrderUrl.isNotNullOrEmptyOrBlank() || activity.isFinishing) return
        val fm = activity.supportFragmentManager
        AppLinksJalvabexOrderParseDialog.showDialog(fm, jalvabexOrderUrl)
    }
}

/**
 * 统一处理各种方式的deep link, 返回 AppLinkEntity
 * 包含外部广告链接处理、Nfc对接处理等
 */

private const val SCHEME_ADJUST = "justorder"
/**
 * Both constants are scheme prefixes tested with startsWith, so any scheme that starts with these
 * letters counts.
 */
private const val SCHEME_GROWING = "growing."

/**
 * Each parser runs only while linkData is still null, so a URI that meets several tests, for
 * example an NFC URL whose scheme also begins with the Adjust prefix, is classified by the
 * earliest parser in the chain.
 */
fun parseDeepLink(intent: Intent?, advertUrl: String?): AppLinkEntity? {
    if (intent == null && advertUrl == null) return null

    var linkData: AppLinkEntity? = null
    intent?.let {
        linkData = parseNFCTagLinkData(intent)
        if (linkData == null) {
            linkData = parseJalvabexOrderAppLinkData(intent)
        }
        if (linkData == null) {
            linkData = parsePromotionAppLinkData(intent)
        }
        if (linkData == null) {
            linkData = parseAdjustLinkData(intent)
        }
        if (linkData == null) {
            // The advert URL is tried fifth, after the intent's own data; Adjust links therefore
            // win over an advert link supplied alongside them.
            linkData = parseAdvertLinkData(advertUrl)
        }
        if (linkData == null) {
            linkData = parsePushLinkData(intent)
        }
        if (linkData == null) {
            linkData = parseGrowingIoLinkData(intent)
        }
        if (linkData == null) {
            linkData = parseShortCutsLinkData(intent)
        }
        if (linkData == null) {
            linkData = parseClipboardContentData(FTApplication.getApp())
        }
    }
    return linkData
}

// 解析 AppLink NFC 数据
private fun parseNFCTagLinkData(intent: Intent): AppLinkEntity? {
    // Keeps the whole URI string as the link; the NFC channel is extracted later by
    // showNfcLinkDialogCompat.
    intent.data?.let {
        val linkData = it.takeIf { NFCTagLinkParseHelper.isFtNfcQrUrl(it.toString()) }
        linkData?.let {
            return AppLinkEntity.of("nfcLink", it.toString())
        }
    }
    return null
}

// 解析 FT Order AppLink 数据
private fun parseJalvabexOrderAppLinkData(intent: Intent): AppLinkEntity? {
    val linkData = JalvabexOrderAppLinkParseHelper.isTargetHost(intent.data)
    if (linkData) {
        return AppLinkEntity.of("jalvabexOrderAppLink", intent.data.toString())
    }
    return null
}

// 解析 Promotion AppLink 数据
private fun parsePromotionAppLinkData(intent: Intent): AppLinkEntity? {
    // The promotion helper builds the complete AppLinkEntity itself, so a promotion host whose
    // parameters fail to parse falls through to the Adjust parser.
    val isPromotionHost = PromotionAppLinkParseHelper.isPromotionHost(intent.data)
    if (isPromotionHost) {
        val promotionAppLink = PromotionAppLinkParseHelper.parsePromotionUrlParams(intent.data)
        promotionAppLink?.let {
            return it
        }
    }
    return null
}

// 解析 Adjust 数据
private fun parseAdjustLinkData(intent: Intent): AppLinkEntity? {
    // The Adjust URI is only a wrapper; the real target is its query parameter, and location is
    // read from that inner link, not from the wrapper.
    intent.data?.let {
        val linkData = it.takeIf { it.scheme?.startsWith(SCHEME_ADJUST) == true }
        linkData?.let {
            getJustOrderLink(linkData)?.let {
                if (it.isNotNullOrEmptyOrBlank()) {
                    // Notified only when a non-blank inner link was found, although
                    // getJustOrderLink has already cached wake-up and f_channel data by then.
                    AnalyticsManager.getAdjustServer().appWillOpenUrl(linkData, BaseApplication.getApplication())
                    return AppLinkEntity.of("adjust", it, parseFTLinkToLatLng(it))
                }
            }
        }
    }
    return null
}

/**
 * Caches the wake-up data and f_channel before returning, so both side effects happen even when
 * the query parameter is missing and the caller discards the result.
 */
private fun getJustOrderLink(adjustLink: Uri): String? {
    val query = adjustLink.getQueryParameter("query")
    setAdjustWakeUpData(adjustLink)
    parseAdjustFChannelData(adjustLink)
    return query
}

/**
 * Does nothing when OSAppData.create returns null, leaving any earlier cached data as it was.
 */
private fun setAdjustWakeUpData(linkData: Uri) {
    val data = OSAppData.create(linkData.getQueryParameter("adj_t"), linkData.getQueryParameter("data")) ?: return
    AdjustDeepLinkDataCacheUtil.instance.setCacheData(data)
}

/**
 * A blank f_channel value is ignored, so it never overwrites an existing cached channel.
 */
private fun parseAdjustFChannelData(adjustLink: Uri) {
    val fChannelData = adjustLink.getQueryParameter("f_channel")
    fChannelData?.let {
        if (fChannelData.isNotNullOrEmptyOrBlank()) {
            FChannelHelper.setFChannelCache(it)
        }
    }
}

/**
 * Parsing failures yield null instead of an exception, which matches the meaning of "link without
 * an address" in skipFromLink.
 */
fun parseFTLinkToLatLng(link: String?): AppLinkAddress? {
    // 例如：...?paramKey=xxx&city=Richmond&country=Canada&timestamp=153211522&lat=39.771486&lng=-86.159581&entry=entry&wechatId=1
    try {
        return link?.let { Uri.parse(it).extractLocationParams() }
    } catch (e: Exception) {
        return null
    }
}

/**
 * All five parameters must be non-blank, or the result is null. Number parsing is lenient: with
 * lat=abc, lat becomes null while an address is still returned, and wechatId=x gives a null
 * wechatId.
 */
fun Uri.extractLocationParams(): AppLinkAddress? {
    val city = getQueryParameter("city")
    val country = getQueryParameter("country")
    val wechatId = getQueryParameter("wechatId")
    val lat = getQueryParameter("lat")
    val lng = getQueryParameter("lng")
    return if (lat.isNullOrEmptyOrBlank() || lng.isNullOrEmptyOrBlank() || country.isNullOrEmptyOrBlank() || wechatId.isNullOrEmptyOrBlank() || city.isNullOrEmptyOrBlank()) {
        null
    } else {
        AppLinkAddress(city!!, country!!, wechatId!!.toIntOrNull(), lat!!.toDoubleOrNull(), lng!!.toDoubleOrNull())
    }
}

// 解析 Advert Link 数据
private fun parseAdvertLinkData(advertLink: String?): AppLinkEntity? {
    // A blank advert URL counts as absent, so the chain moves on to the push parser.
    return advertLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.run { AppLinkEntity.of("advert", this) }
}

// 解析 PushLink 数据
private fun parsePushLinkData(intent: Intent): AppLinkEntity? {
    // Both reports are sent whenever the push has extras, even if its URL is blank and no entity
    // is returned.
    PushManager.instance.parseIntentData(intent)?.let { message ->
        message.extras?.let { pushLink ->
            val pushUrl = message.url
            val appLinkAddress = parseJsonStringToLatLng(message.extras)
            reportPushClick(appLinkAddress, pushUrl)
            reportPushClickEvent(pushLink)
            if (pushUrl.isNotNullOrEmptyOrBlank()) {
                return AppLinkEntity.of("push", pushUrl, appLinkAddress)
            }
        }
    }
    return null
}

/**
 * For the sample extras the result is AppLinkAddress("Vancouver", "Canada", 1, 49.27487,
 * -123.1196) with its batchNo. A missing key makes optString return an empty string, so the result
 * is null, and malformed JSON is caught and also returns null.
 */
fun parseJsonStringToLatLng(json: String?): AppLinkAddress? {
    // extras:
    // {"lng":-123.1196,"lat":49.27487,"city":"Vancouver","country":"Canada","wechatId":1,"batchNo":"20220525093107105-866900059049400580"}
    if (json.isNullOrEmptyOrBlank()) return null
    try {
        val obj = JSONObject(json)
        val latitude = obj.optString("lat")
        val longitude = obj.optString("lng")
        val city = obj.optString("city")
        val country = obj.optString("country")
        val wechatId = obj.optString("wechatId")
        return if (latitude.isNullOrEmptyOrBlank() || longitude.isNullOrEmptyOrBlank() || country.isNullOrEmptyOrBlank() || wechatId.isNullOrEmptyOrBlank() || city.isNullOrEmptyOrBlank()) {
            null
        } else {
            // optString turns JSON numbers into strings, such as wechatId 1 into "1", and they are
            // then parsed back; a missing batchNo becomes an empty string, not null.
            AppLinkAddress(city, country, wechatId.toIntOrNull(), latitude.toDoubleOrNull(), longitude.toDoubleOrNull(), batchNo = obj.optString("batchNo"))
        }
    } catch (e: Exception) {
        return null
    }
}

/*** 上报点击事件 */
fun reportPushClickEvent(pushExtras: String?) {
    // Sends the raw extras string as the request body; blank extras are skipped.
    pushExtras?.let {
        if (it.isNotNullOrEmptyOrBlank()) {
            val reportPushClickEventUseCase = ReportPushClickEventUseCase(null, HomePageApiRepository())
            reportPushClickEventUseCase.ktxSilentExecute2 {
                request = it
                supportLogin = false
            }
        }
    }
}

// 上报推送点击
private fun reportPushClick(appLinkAddress: AppLinkAddress?, pushLink: String?) {
    // Sent only when the extras produced a complete address, because the request needs the
    // message's wechatId and batchNo.
    appLinkAddress?.let {
        val reportPushClickEventUseCase = ReportPushClickUseCase(null, HomePageApiRepository())
        reportPushClickEventUseCase.ktxSilentExecute2 {
            request = ReportPushClickRequest(
                link = pushLink,
                userWechatId = ApplicationMemory.getInstance().getWechatId(),
                msgWechatId = it.wechatId,
                registrationId = PushManager.instance.getJPushRegistrationId(),
                batchNo = it.batchNo,
            )
            supportLogin = false
        }
    }
}

// 解析 GrowingIo Link 数据
private fun parseGrowingIoLinkData(intent: Intent): AppLinkEntity? {
    // Returns an entity with an empty link just to mark the source, which still ends the chain, so
    // shortcut and clipboard parsing do not run for such intents.
    intent.data?.let { uri ->
        uri.takeIf { it.scheme?.startsWith(SCHEME_GROWING) == true }
    }?.let {
        return AppLinkEntity.of("growingIo", "")
    }
    return null
}

// 解析 Short Cuts Link 数据
private fun parseShortCutsLinkData(intent: Intent): AppLinkEntity? {
    // Shortcut parameters come from the intent extra, not from intent.data.
    intent.getStringExtra("short_params")?.let {
        if (it.isNotNullOrEmptyOrBlank()) {
            return AppLinkEntity.of("shortCuts", it)
        }
    }
    return null
}

// 解析剪切板指定 scheme 数据
private fun parseClipboardContentData(context: Context): AppLinkEntity? {
    // The flag is set before the clipboard is read, so even a failed or exception-throwing parse
    // leaves it set and later calls return null right away.
    if (CacheManager.isGetClipContent(context)) return null
    CacheManager.setGetClipContent(context, true)
    try {
        val clipContent = PrimaryClipChangedManager.instance.clipContent
        if (clipContent.isNullOrEmptyOrBlank()) {
            return null
        }
        val clipUri = clipContent?.let { Uri.parse(it) }
        // Only an Adjust-prefixed clip is cleared, and it is cleared before the age check, so an
        // expired link is also removed from the clipboard.
        if (clipUri?.scheme?.startsWith(SCHEME_ADJUST) == true) {
            PrimaryClipChangedManager.instance.clearClipContent()
            val currentTimestamp = System.currentTimeMillis()
            // A missing or unparsable timestamp falls back to the current time, which makes the
            // age zero and lets the link through.
            val uriTimestamp = Utils.convertToLong(clipUri.getQueryParameter("timestamp"), currentTimestamp)
            // The limit is one day in milliseconds, 86,400,000. A link stamped 25 hours ago is
            // 90,000,000 ms old, so it is rejected.
            if (currentTimestamp - uriTimestamp > 24 * 60 * 60 * 1000) return null
            getJustOrderLink(clipUri)?.let {
                if (it.isNotNullOrEmptyOrBlank()) {
                    return AppLinkEntity.of("adjust", it, parseFTLinkToLatLng(it))
                }
            }
        }
    } catch (e: Exception) {
        SentryMetricsV2.captureThrowable("Clipboard", "parseClipContent", e)
        FtLogger.e("Clipboard Error: ${e.message}")
    }
    return null
}
