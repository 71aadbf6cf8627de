/*
 * Base launcher whose getPackage returns the Google Maps package.
 */
package com.jalvabex.ca.map_launcher

abstract class GoogleLauncher<T : MapEntry> : MapLauncherImpl<T>() {
    override fun getPackage(): String = GOOGLE_MAP_PKG
}
