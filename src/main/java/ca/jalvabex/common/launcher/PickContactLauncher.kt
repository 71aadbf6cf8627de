/*
 * Wraps the contact picker as a suspending call; it takes no real input, so callers pass null, and
 * the result is the contact Uri or null when nothing is picked.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class PickContactLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Void?, Uri?>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Uri?>
    ): ActivityResultLauncher<Void?> {
        return caller.registerForActivityResult(ActivityResultContracts.PickContact(), callback)
    }
}
