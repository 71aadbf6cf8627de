/*
 * Wraps the multi-permission request as a suspending call; the array input names the permissions,
 * and the result maps each requested permission name to whether it was granted.
 */
package ca.jalvabex.common.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class RequestMultiplePermissionsLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Array<String>, Map<String, Boolean>>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // The map arrives through the base class callback, which resumes the coroutine waiting in
        // launcher.
        return caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            callback
        )
    }
}
