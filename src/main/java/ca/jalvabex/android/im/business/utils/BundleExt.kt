/*
 * Reads a Parcelable from a nullable Bundle or Intent. On Android 13 (TIRAMISU) and later it calls
 * the class-taking overload, and earlier it calls the generic one. A null receiver yields null.
 */
package ca.jalvabex.android.im.business.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(name, T::class.java)
    } else {
        this?.getParcelable<T>(name)
    }
}

inline fun <reified T : Parcelable> Intent?.getParcelableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(name, T::class.java)
    } else {
        this?.getParcelableExtra<T>(name)
    }
}
