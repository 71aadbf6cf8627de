/*
 * Shared launcher base that keeps the entry given to setMapEntry and turns it into an ACTION_VIEW
 * intent with FLAG_ACTIVITY_NEW_TASK. Subclasses supply the package name and the field-to-URI
 * mapping. setMapEntry must be called before the intent is requested.
 */
package com.jalvabex.ca.map_launcher

import android.content.Intent
import android.net.Uri

abstract class MapLauncherImpl<T : MapEntry> : BaseMapLauncher() {

    private var entry: T? = null

    fun setMapEntry(entry: T) {
        this.entry = entry
    }

    override fun createLaunchIntent(): Intent? {
        // Any null URI, including the one produced when no entry was set, is reported as
        // PARAMS_ERROR and no intent is returned.
        return createUriByEntry(entry)?.let { uri ->
            Intent().also { intent ->
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                // A blank package leaves the intent unbound, so any app handling the URI may open
                // it.
                getPackage().takeIf { !it.isNullOrEmptyOrBlank() }?.let {
                    intent.setPackage(it)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } ?: run {
            dispatchLaunchFailed(LaunchErrorEnum.PARAMS_ERROR)
            return null
        }
    }

    // A non-blank full route takes precedence; otherwise the URI is built from the entry's fields.
    private fun createUriByEntry(entry: T?): Uri? {
        if (entry != null) {
            return entry.fullRoute?.let {
                if (it.isNullOrEmptyOrBlank()) mapEntryParseUri(entry)
                else Uri.parse(entry.fullRoute)
            } ?: mapEntryParseUri(entry)
        }
        return null
    }

    abstract fun getPackage(): String

    abstract fun mapEntryParseUri(entry: T?): Uri?
}
