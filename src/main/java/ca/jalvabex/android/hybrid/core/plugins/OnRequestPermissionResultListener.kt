/*
 * Single-method callback receiving a permission request's code, requested permissions and grant
 * results.
 */
package ca.jalvabex.android.hybrid.core.plugins

fun interface OnRequestPermissionResultListener {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
