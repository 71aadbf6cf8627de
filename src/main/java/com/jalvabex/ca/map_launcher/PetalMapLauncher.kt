/*
 * Base for the Petal launchers: it pins the target package and hands out a fresh petalmaps-scheme
 * Uri.Builder on each call.
 */
package com.jalvabex.ca.map_launcher

import android.net.Uri

abstract class PetalMapLauncher<T : MapEntry> : MapLauncherImpl<T>() {
    companion object {
        private const val LINK_SCHEMA = "petalmaps"
    }

    override fun getPackage(): String = "com.huawei.maps.app"

    fun getLinkUriBuilder(): Uri.Builder {
        return Uri.Builder()
            .scheme(LINK_SCHEMA)
    }
}
