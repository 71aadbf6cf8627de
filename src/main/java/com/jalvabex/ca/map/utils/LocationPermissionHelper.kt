/*
 * Checks location permission with the Mapbox PermissionsManager and reports the outcome through
 * lambdas from the caller. If permission is already held, checkPermissions answers at once with
 * true. Otherwise it builds a manager and asks the Activity found under the held Context. The host
 * must then pass its permission results to onRequestPermissionsResult so the manager can call
 * back.
 */
package com.jalvabex.ca.map.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import java.lang.ref.WeakReference

/**
 * Wraps the Mapbox PermissionsManager for checking and requesting location permissions.
 */
class LocationPermissionHelper(private val context: WeakReference<Context>) {
    /**
     * Set only on the not-granted path, so onRequestPermissionsResult needs an earlier
     * checkPermissions call that reached that branch.
     */
    private lateinit var permissionsManager: PermissionsManager

    fun checkPermissions(onGranted: (Boolean) -> Unit, onExplanationNeeded: () -> Unit) {
        // Once the Context has been collected, neither lambda is ever called.
        if (context.get() == null) return
        if (PermissionsManager.areLocationPermissionsGranted(context.get()!!)) {
            onGranted(true)
        } else {
            permissionsManager =
                PermissionsManager(object : PermissionsListener {
                    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
                        onExplanationNeeded()
                    }

                    override fun onPermissionResult(granted: Boolean) {
                        onGranted(granted)
                    }
                })

            val activity = getActivity(context.get())
            activity?.let { permissionsManager.requestLocationPermissions(it) }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity appears, and returns
     * null if none does.
     */
    private fun getActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
