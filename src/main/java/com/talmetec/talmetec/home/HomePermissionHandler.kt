package com.talmetec.talmetec.home

import android.content.pm.PackageManager

/** Permission answers to the main screen: the location asked for with request code 1 (AppUtils) reloads its address. */
object HomePermissionHandler {
    fun onRequestPermissionsResult(activity: HomeActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.loadAddress()
        }
    }
}
