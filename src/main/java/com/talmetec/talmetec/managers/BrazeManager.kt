package com.talmetec.talmetec.managers

import android.app.Activity
import com.braze.Braze

/** The Braze session of a screen: open while registered (in-app messages reach it), closed when unregistered. */
object BrazeManager {
    fun register(activity: Activity, onRegistered: () -> Unit) {
        Braze.getInstance(activity).openSession(activity)
        onRegistered()
    }

    fun unregister(activity: Activity) {
        Braze.getInstance(activity).closeSession(activity)
    }
}
