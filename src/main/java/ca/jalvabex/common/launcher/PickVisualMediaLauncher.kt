/*
 * Wraps the single-item photo and video picker as a suspending call; the PickVisualMediaRequest
 * chooses the media type, and the result is one Uri or null if the user cancels.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Unlike the multi-select variant, this takes no item limit, so the library's contract is used
 * unchanged.
 */
class PickVisualMediaLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<PickVisualMediaRequest, Uri?>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Uri?>
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        return caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), callback)
    }
}
