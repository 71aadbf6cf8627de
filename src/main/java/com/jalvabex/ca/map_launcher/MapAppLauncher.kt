/*
 * Contract for anything that opens a map app from an Activity.
 */
package com.jalvabex.ca.map_launcher

import android.app.Activity

interface MapAppLauncher {
    fun launch(activity: Activity)
}
