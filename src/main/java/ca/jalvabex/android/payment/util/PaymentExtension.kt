/*
 * Typed Parcelable getters that work on all API levels. On Android 13 and newer they call the
 * class-checked overload using the reified T's class. Older versions use the untyped call, and a
 * null receiver yields null.
 */
package ca.jalvabex.android.payment.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent?.getParcelableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(name, T::class.java)
    } else {
        this?.getParcelableExtra(name)
    }
}

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(name, T::class.java)
    } else {
        this?.getParcelable(name)
    }
}
