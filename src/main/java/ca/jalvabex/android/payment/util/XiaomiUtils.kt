/*
 * Detects Xiaomi or Redmi devices by manufacturer or brand, ignoring case.
 */
package ca.jalvabex.android.payment.util

import android.os.Build

object XiaomiUtils {
    fun isXiaomiDevice(): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) ||
            Build.MANUFACTURER.equals("redmi", ignoreCase = true) ||
            Build.BRAND.equals("xiaomi", ignoreCase = true) ||
            Build.BRAND.equals("redmi", ignoreCase = true)
    }

    fun needFixedEdittextPadding(): Boolean {
        // The check is strictly above Android 14, so it holds only on Android 15 or newer.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isXiaomiDevice()
    }
}
