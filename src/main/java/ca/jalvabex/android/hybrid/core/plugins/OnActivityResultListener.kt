/*
 * Single-method callback receiving an activity's request code, result code and optional data
 * Intent.
 */
package ca.jalvabex.android.hybrid.core.plugins

import android.content.Intent

fun interface OnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
