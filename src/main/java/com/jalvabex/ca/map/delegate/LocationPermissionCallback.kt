package com.jalvabex.ca.map.delegate

/**
 * @Description: Obtain Location privileged interaction callback
 *
 */
interface LocationPermissionCallback {
    /**
     * Callback for no location permission applied
     */
    fun onExplanationNeeded()

    /**
     * Callback after permission judgment is complete
     * @param isGranted Location permission judgment result(`true` has permission,`false`has no permission)
     */
    fun onGranted(isGranted: Boolean)
}
