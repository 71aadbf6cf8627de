/*
 * Wraps the get-content contract as a suspending call; the String input is a MIME type filter, and
 * the result is the chosen Uri or null when the user backs out.
 */
package ca.jalvabex.common.launcher

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class GetContentLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<String, Uri?>(caller) {
    /**
     * Called once from the base constructor; the returned launcher is reused for every launch of
     * this instance.
     */
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Uri?>
    ): ActivityResultLauncher<String> {
        return caller.registerForActivityResult(ActivityResultContracts.GetContent(), callback)
    }
}
