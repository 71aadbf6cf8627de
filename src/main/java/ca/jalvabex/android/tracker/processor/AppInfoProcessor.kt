/*
 * Attaches application details to each tracker event as its app map. On the first process call it
 * reads the version code, version name, package name, app label and the option's channel into a
 * map. It then reuses that map for every later event.
 */
package ca.jalvabex.android.tracker.processor

import android.content.pm.ApplicationInfo
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent

class AppInfoProcessor : EventProcessor {

    /**
     * Filled once, and every event's app field refers to this same map instance rather than a
     * copy.
     */
    private val appInfoMap: MutableMap<String, String?> = mutableMapOf()

    companion object {
        private const val VERSION_CODE = "versionCode"
        private const val VERSION_NAME = "versionName"
        private const val APP_ID = "applicationId"
        private const val APP_NAME = "appName"
        private const val CHANNEL = "channel"
    }

    override fun process(option: TrackerOption, event: TrackerEvent) {
        // An empty map means it has not been filled yet. The channel is taken from the first
        // option seen, so a later option with another channel has no effect.
        if (appInfoMap.isEmpty()) {
            val packageName = FTTracker.instance.context.packageName

            val packageInfo = FTTracker.instance.context.packageManager.getPackageInfo(packageName, 0)
            appInfoMap.put(VERSION_CODE, packageInfo.versionCode.toString())
            appInfoMap.put(VERSION_NAME, packageInfo.versionName)
            appInfoMap.put(APP_ID, packageName)
            appInfoMap.put(APP_NAME, getAppName(FTTracker.instance.context.applicationInfo))
            appInfoMap.put(CHANNEL, option.channel)
        }
        event.app = appInfoMap
    }

    private fun getAppName(applicationInfo: ApplicationInfo): String? {
        return try {
            applicationInfo.loadLabel(FTTracker.instance.context.packageManager).toString()
        } catch (e: Exception) {
            // If the label lookup fails, the app name is left null and the event is still
            // processed.
            return null
        }
    }
}
