/*
 * Gives each entry type its own launch overload. Each overload creates a fresh launcher, hands it
 * the entry and both callbacks, and only then launches from the activity, so no state carries over
 * between launches. The JvmName makes Java callers see these functions on a class named
 * MapLauncherApiKt. Inside run, launch(activity) resolves to the launcher's own one-argument
 * method, not to these overloads.
 */
@file:JvmName("MapLauncherApiKt")

package com.jalvabex.ca.map_launcher

import android.app.Activity

internal fun launch(
    entry: GoogleMapEntry,
    activity: Activity,
    launchFailed: ((error: Int, message: String?) -> Unit)? = null,
    launchSuccess: (() -> Unit)? = null
) {
    GoogleMapLauncher().run {
        setMapEntry(entry)
        setLaunchFailedBlock(launchFailed)
        setLaunchSuccessBlock(launchSuccess)
        launch(activity)
    }
}

internal fun launch(
    entry: GoogleNavigationEntry,
    activity: Activity,
    launchFailed: ((error: Int, message: String?) -> Unit)? = null,
    launchSuccess: (() -> Unit)? = null
) {
    GoogleNavigationLauncher().run {
        setMapEntry(entry)
        setLaunchFailedBlock(launchFailed)
        setLaunchSuccessBlock(launchSuccess)
        launch(activity)
    }
}

internal fun launch(
    entry: PetalMapTextSearchEntry,
    activity: Activity,
    launchFailed: ((error: Int, message: String?) -> Unit)? = null,
    launchSuccess: (() -> Unit)? = null
) {
    PetalMapTextSearchLauncher().run {
        setMapEntry(entry)
        setLaunchSuccessBlock(launchSuccess)
        setLaunchFailedBlock(launchFailed)
        launch(activity)
    }
}
