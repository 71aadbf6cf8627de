/*
 * Sends a link to the review app when it is installed, and otherwise to an app store or the
 * browser. pullDianPingApp checks whether the package is installed and picks one of two paths. If
 * installed, it opens the link's scheme query value, or the main site when that is missing,
 * limited to the app package. If not installed, it opens the raw link in a browser when there is
 * no scheme value, and otherwise opens the market details URI in the Huawei or Google Play store.
 * Each launch resolves the intent first and does nothing if no activity can handle it.
 */
package com.ca.jalvabex.customer.manager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import ca.jalvabex.common.utils.Utils

class PullAppManager {
    companion object {
        /**
         * One shared instance. The class has no fields, so calls share no state.
         */
        val instance:PullAppManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ PullAppManager() }
        const val dianpingLink = "https://cms.foodapp.example/download/app.html"
    }

    enum class PackageName(val packageName: String) {
        DIANPING("com.jalvabex.dianping"),
        GOOGLE_PLAY("com.android.vending"),
        HUAWEI("com.huawei.appmarket")
    }

    enum class Schemes(val schemeUrl: String) {
        DIANPING_MAIN("https://review.foodapp.example"),
        DIANPING_APP_STORE("market://details?id=com.jalvabex.dianping")
    }

    fun pullDianPingApp(context: Context, link: String?) {
        // Null, empty or whitespace links return before any package lookup.
        if (link.isNullOrBlank()) {
            return
        }
        if (checkAppInstalled(context, PackageName.DIANPING.packageName)) {
            onDianPingInstalled(context, link)
        } else {
            onDianPingUninstall(context, link)
        }
    }

    private fun onDianPingUninstall(context: Context, link: String) {
        val scheme = getUrlQuery(link, "scheme")
        if (scheme.isNullOrBlank()) {
            openBrowser(context, link)
        } else {
            // Only whether a scheme is present matters here. Its value is not used, and the store
            // always receives the fixed market URI.
            val packageName = if (Utils.isHuaweiPhone()) {
                PackageName.HUAWEI.packageName
            } else {
                PackageName.GOOGLE_PLAY.packageName
            }
            val uri = Schemes.DIANPING_APP_STORE.schemeUrl
            pullAppOrStore(context, packageName, uri)
        }
    }

    private fun onDianPingInstalled(context: Context, link: String) {
        var uri = getUrlQuery(link, "scheme")
        if (uri.isNullOrBlank()) {
            uri = Schemes.DIANPING_MAIN.schemeUrl
        }
        pullAppOrStore(context, PackageName.DIANPING.packageName, uri)
    }

    private fun getUrlQuery(link: String, paramKey: String): String? {
        return try {
            // Opaque links such as "mailto:a" make getQueryParameter throw, and the catch turns
            // that into null.
            Uri.parse(link).getQueryParameter(paramKey)
        } catch (e: Exception) {
            null
        }
    }

    private fun openBrowser(context: Context, link: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        // Checking resolution first avoids ActivityNotFoundException when no browser can handle
        // the link.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun pullAppOrStore(context: Context, packageName: String, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // Pinning the package means nothing launches if that app is absent or cannot handle the
        // URI.
        intent.setPackage(packageName)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun checkAppInstalled(context: Context, packageName: String): Boolean {
        val packageInfo: PackageInfo? = try {
            // getPackageInfo throws when the package is not installed, so any exception is read as
            // not installed.
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return packageInfo != null
    }
}
