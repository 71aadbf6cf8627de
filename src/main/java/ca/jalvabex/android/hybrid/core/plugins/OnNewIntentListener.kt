/*
 * Single-method callback that is handed a newly delivered, non-null Intent.
 */
package ca.jalvabex.android.hybrid.core.plugins

import android.content.Intent

fun interface OnNewIntentListener {
    fun onNewIntent(intent: Intent)
}
