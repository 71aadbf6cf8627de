/*
 * Carries the same five activity callbacks as OnFlutterLifecycleHookListener, but without the
 * FragmentManager and tab parameters.
 */
package com.ca.jalvabex.customer.app.main

import android.content.Intent

interface OnMainPageFlutterLifecycleListener {
    fun dispatchOnRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray)
    fun dispatchOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun dispatchOnTrimMemory(level: Int)
    fun dispatchOnUserLeaveHint()
    fun dispatchOnPostResume()
}
