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

class LinkSkipHelper {

    private object Holder {
        val instance = LinkSkipHelper()
    }

    companion object {
        private val excludeActivity: List<Class<out AppCompatActivity>> = listOf(
            EnSplashActivityCompat::class.java,
            WXEntryActivity::class.java,
            NFCLadingActivity::class.java,
            ChoiceAddressActivity::class.java,
            ShortCutRouterActivity::class.java
        )

        private val chuckerActivities = listOf(
            "com.chuckerteam.chucker.internal.ui.MainActivity",
            "com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity"
        )

        fun getInstants() = Holder.instance
    }

    fun getDeepLinkEntity(intent: Intent?, advertUrl: String?): AppLinkEntity? {
        return parseDeepLink(intent, advertUrl)
    }

    fun getTopActivityExcludeActivities(): Activity? {
        // Walks the stack from the newest end back, skipping splash, WeChat callback, NFC landing,
        // address choice and shortcut router screens, plus finishing ones, so links open over a
        // real page. Cleared references are dropped first.
        return ActivityStackManager.getInstance().activityStock
            .map { it.get() }
            .filterNotNull()
            .lastOrNull { activity ->
                activity::class.java !in excludeActivity &&
                        !activity.isChuckerActivity() &&
                        !activity.isFinishing
            }
    }

    private fun Activity.isChuckerActivity(): Boolean {
        if (BuildConfigDelegate.isDebug()) {
            // Matched by the activity's toString because these classes come from a debug-only
            // network inspector. Outside debug builds nothing is treated as one.
            return chuckerActivities.any { toString().contains(it, ignoreCase = true) }
        }
        return false
    }

    fun skipFromAppLink(intent: Intent?, advertUrl: String?) {
        val deepLinkEntity = getDeepLinkEntity(intent, advertUrl) ?: return
        skipFromLink(deepLinkEntity)
    }

    fun skipFromLink(appLinkEntity: AppLinkEntity) {
        // With no usable host activity the link is dropped silently and is not queued for later.
        val topActivity = getTopActivityExcludeActivities() ?: return
        if (topActivity.isFinishing) return
        // Every dialog below needs a supportFragmentManager, so a plain Activity on top ends the
        // flow.
        if (topActivity !is FragmentActivity) return
        // NFC QR links are checked before the order and address rules, so such a link never
        // reaches normal page routing even if it carries an address.
        if (NFCTagLinkParseHelper.isFtNfcQrUrl(appLinkEntity.link)) {
            showNfcLinkDialogCompat(topActivity, appLinkEntity)
            return
        }
        if (appLinkEntity.isJalvabexOrderAppLink == true) {
            showAppLinksJalvabexOrderParseDialog(topActivity, appLinkEntity.link)
            return
        }
        val appLinkAddress = appLinkEntity.appLinkAddress
        if (appLinkAddress == null) {
            skipPageSingleLink(topActivity, appLinkEntity.link)
            return
        }
        // Only a link carrying an address is compared with the stored WeChat id and country code.
        // A mismatch asks the user to switch address instead of opening the page.
        val isCurrentCountry =
            appLinkEntity.isCurrentWechat(
                ApplicationMemory.getInstance().wechatId,
                ApplicationMemory.getInstance().getCountryCode()
            )
        if (isCurrentCountry) {
            skipPageSingleLink(topActivity, appLinkEntity.link)
        } else {
            // isDeepLink is true here and false by default for other callers.
            showChangeAddressDialog(topActivity, appLinkAddress, appLinkEntity.link, true)
        }
    }

    fun skipPageSingleLink(context: Context, link: String?) {
        LinkSkipActivityManager.skipActivity(context, link)
    }

    fun showChangeAddressDialog(
        context: Context?,
        appLinkAddress: AppLinkAddress,
        link: String? = null,
        isDeepLink: Boolean = false
    ) {
        // Accepts any Context and resolves it to its Activity, returning quietly when none is
        // found.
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
        if (!NFCTagLinkParseHelper.isFtNfcQrUrl(appLinkEntity.link)) {
            return false
        }
        // A null or blank channel means the link is not handled, and false lets a caller fall back
        // to other routing.
        val fChannel = NFCTagLinkParseHelper.getNfcLinkSc(appLinkEntity.link) ?: return false
        if (!fChannel.isNotNullOrEmptyOrBlank() || activity.isFinishing) return false
        // The channel is stored before the dialog check, so it is recorded even when a dialog is
        // already open.
        NFCTagLinkParseHelper.setNfcFChannel(appLinkEntity.link)
        val fm = activity.supportFragmentManager
        val isShowing = NfcLinkUnlockingRewardDialogFragment.isDialogShowing(fm)
        // Skips a second dialog when the same tag is read again while one is showing.
        if (!isShowing) {
            NfcLinkUnlockingRewardDialogFragment.showDialog(fm, fChannel)
        }
        return true
    }

    fun showAppLinksJalvabexOrderParseDialog(
        activity: FragmentActivity,
        jalvabexOrderUrl: String?
    ) {
        if (jalvabexOrderUrl == null) return
        // The null check above is kept apart so the URL is smart-cast to a non-null String for
        // showDialog.
        if (!jalvabexOrderUrl.isNotNullOrEmptyOrBlank() || activity.isFinishing) return
        val fm = activity.supportFragmentManager
        AppLinksJalvabexOrderParseDialog.showDialog(fm, jalvabexOrderUrl)
    }
}
