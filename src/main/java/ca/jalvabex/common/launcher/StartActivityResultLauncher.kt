/*
 * Wraps the generic start-activity-for-result contract as a suspending call; the caller supplies
 * the Intent and receives the ActivityResult with its result code and data.
 */
package ca.jalvabex.common.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class StartActivityResultLauncher(caller: ActivityResultCaller) :
    SuspendActivityResultLauncherImpl<Intent, ActivityResult>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        // The same contract also backs the executor variant; this one launches the Intent
        // directly.
        return caller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }
}
