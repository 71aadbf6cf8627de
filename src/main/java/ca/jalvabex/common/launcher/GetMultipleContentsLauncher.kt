/*
 * Wraps the multi-select get-content contract so a coroutine suspends until the picker returns;
 * the String input is a MIME type filter, and cancelling yields an empty list rather than null.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class GetMultipleContentsLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<String, List<Uri>>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<List<Uri>>
    ): ActivityResultLauncher<String> {
        // The callback passed here belongs to the base class, which resumes the waiting coroutine
        // with the list.
        return caller.registerForActivityResult(
            ActivityResultContracts.GetMultipleContents(),
            callback
        )
    }
}
