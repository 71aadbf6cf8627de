/*
 * Wraps the camera still-capture contract as a suspending call; the input Uri receives the photo,
 * and the Boolean result reports whether the image was saved there.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class TakePictureLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Uri, Boolean>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Uri> {
        return caller.registerForActivityResult(ActivityResultContracts.TakePicture(), callback)
    }
}
