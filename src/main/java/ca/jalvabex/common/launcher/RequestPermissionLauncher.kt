/*
 * Wraps the single runtime-permission request as a suspending call; the String input is the
 * permission name and the Boolean result says whether it was granted.
 */
package ca.jalvabex.common.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class RequestPermissionLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<String, Boolean>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<String> {
        return caller.registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)
    }
}
