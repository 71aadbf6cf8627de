/*
 * Attaches device and system details to each event as its os map. On the first call it records the
 * platform name, SDK level, brand, model, a root flag and the default time zone id. It then hands
 * the same map to every later event.
 */
package ca.jalvabex.android.tracker.processor

import android.os.Build
import ca.jalvabex.android.tracker.TrackerOption
import ca.jalvabex.android.tracker.meta.TrackerEvent
import java.io.File
import java.util.TimeZone

class OSInfoProcessor : EventProcessor {

    /**
     * Cached once, so a change of time zone while the app is running is not reflected.
     */
    private val osInfoMap: MutableMap<String, String> = mutableMapOf()

    companion object {
        private const val NAME = "name"
        private const val VERSION_17 = "version"
        private const val BRAND = "brand"
        private const val MODEL = "model"
        private const val ROOT = "rooted"
        private const val ZONE = "zone"
    }

    override fun process(option: TrackerOption, event: TrackerEvent) {
        if (osInfoMap.isEmpty()) {
            osInfoMap[NAME] = "Android"
            osInfoMap[VERSION_17] = "${Build.VERSION.SDK_INT}"
            osInfoMap[BRAND] = Build.BRAND
            osInfoMap[MODEL] = Build.MODEL
            // The root file checks run only once, on the first event.
            osInfoMap[ROOT] = (hasRootPrivilege()).toString()
            osInfoMap[ZONE] = TimeZone.getDefault().id
        }
        event.os = osInfoMap
    }

    /**
     * Paths whose presence counts as a sign of root access.
     */
    private val rootRelatedDirs = arrayOf(
        "/su",
        "/su/bin/su",
        "/sbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/data/local/su",
        "/system/xbin/su",
        "/system/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/system/bin/cufsdosck",
        "/system/xbin/cufsdosck",
        "/system/bin/cufsmgr",
        "/system/xbin/cufsmgr",
        "/system/bin/cufaevdd",
        "/system/xbin/cufaevdd",
        "/system/bin/conbb",
        "/system/xbin/conbb"
    )

    /**
     * 判断是否具有Root权限
     */
    private fun hasRootPrivilege(): Boolean {
        // Root is reported if any listed file exists or if the build tags contain test-keys, and
        // either condition alone is enough.
        var isRoot = rootRelatedDirs.any { File(it).exists() }
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) {
            isRoot = true
        }
        return isRoot
    }
}
