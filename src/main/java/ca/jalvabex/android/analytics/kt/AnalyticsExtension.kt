/*
 * Internal String extension property that is true for an empty string, using TextUtils.isEmpty.
 */
package ca.jalvabex.android.analytics.kt

import android.text.TextUtils

internal val String.isEmpty: Boolean get() {
    return TextUtils.isEmpty(this)
}
