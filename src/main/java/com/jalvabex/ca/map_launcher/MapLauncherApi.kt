/*
 * Public facade that checks whether the Google Maps package is installed. It also turns a builder
 * block into a Google map or navigation entry and passes it, with optional callbacks, to the
 * internal launch overloads, which pick the launcher by entry type.
 */
package com.jalvabex.ca.map_launcher

import android.app.Activity
import android.content.Context

object MapLauncherApi {

    fun isInstallGoogleMapApp(context: Context): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            context.packageManager.getPackageInfo("com.google.android.apps.maps", 0) != null
        } catch (e: Exception) {
            false
        }
    }

    fun launchGoogleMap(
        activity: Activity,
        launchFailed: ((error: Int, message: String?) -> Unit)? = null,
        launchSuccess: (() -> Unit)? = null,
        block: GoogleMapEntry.Builder.() -> Unit
    ) {
        launch(GoogleMapEntry.build(block), activity, launchFailed, launchSuccess)
    }

    fun launchGoogleNavigation(
        activity: Activity,
        launchFailed: ((error: Int, message: String?) -> Unit)? = null,
        launchSuccess: (() -> Unit)? = null,
        block: GoogleNavigationEntry.Builder.() -> Unit
    ) {
        launch(GoogleNavigationEntry.build(block), activity, launchFailed, launchSuccess)
    }
}
