/*
 * Callbacks mirroring three Activity lifecycle methods, with no fragment or tab arguments.
 */
package com.ca.jalvabex.customer.app.main

interface OnHandleActivityMethodListener {
    fun onPostResume()
    fun onTrimMemory(level: Int)
    fun onUserLeaveHint()
}
