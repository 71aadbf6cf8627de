/*
 * Wraps the camera video-capture contract so a coroutine can suspend until recording ends; the
 * input is the Uri to write the video to, and the Boolean result reports whether it was saved.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Registration happens in the base constructor, so construct this while the caller can still
 * register for results.
 */
class CaptureVideoLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Uri, Boolean>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Uri> {
        return caller.registerForActivityResult(ActivityResultContracts.CaptureVideo(), callback)
    }
}
