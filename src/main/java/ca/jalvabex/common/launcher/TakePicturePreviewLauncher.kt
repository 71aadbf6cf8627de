/*
 * Binds the system TakePicturePreview contract to the suspend launcher base class: createLauncher
 * registers that contract on the caller with the given callback, which receives the thumbnail
 * Bitmap or null.
 */
package ca.jalvabex.common.launcher

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class TakePicturePreviewLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Void?, Bitmap?>(caller) {

    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Bitmap?>
    ): ActivityResultLauncher<Void?> {
        // The input type is Void? because this contract takes no input to launch.
        return caller.registerForActivityResult(
            ActivityResultContracts.TakePicturePreview(), callback
        )
    }
}
