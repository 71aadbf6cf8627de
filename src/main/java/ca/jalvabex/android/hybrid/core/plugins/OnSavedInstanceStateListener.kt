/*
 * Two-method contract for writing state into a Bundle and restoring it from one.
 */
package ca.jalvabex.android.hybrid.core.plugins

import android.os.Bundle

interface OnSavedInstanceStateListener {
    fun onSavedInstanceState(outState: Bundle)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
