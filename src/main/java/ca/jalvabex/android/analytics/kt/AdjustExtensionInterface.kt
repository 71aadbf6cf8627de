/*
 * Adjust-only extension for passing an opened deeplink URI and its context on to the SDK.
 */
package ca.jalvabex.android.analytics.kt

import android.content.Context
import android.net.Uri

interface AdjustExtensionInterface {

    fun appWillOpenUrl(uri: Uri?, context: Context?)
}
