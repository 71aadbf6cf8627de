/*
 * Wraps the multi-select photo and video picker as a suspending call returning the chosen Uris.
 * The contract is built as an anonymous subclass so that an optional item limit from the
 * constructor can shape the picker intent. Because the base class registers during construction,
 * the limit is looked up each time an intent is made rather than captured at registration, and a
 * null limit falls back to the library's default picker intent.
 */
package ca.jalvabex.common.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * maxItems stays null unless given; a non-null value is passed to a fresh contract at every
 * launch.
 */
class PickMultipleVisualMediaLauncher(
    caller: ActivityResultCaller,
    private val maxItems: Int? = null
) :
    SuspendActivityResultLauncherImpl<PickVisualMediaRequest, List<Uri>>(caller) {
    override fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<List<Uri>>
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        return caller.registerForActivityResult(
            // This runs inside the base constructor, before maxItems is assigned, so the limit is
            // read when the intent is created at launch time.
            object : ActivityResultContracts.PickMultipleVisualMedia() {
                // Each launch builds the intent here, so the limit applies to every request made
                // through this instance.
                override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
                    when {
                        // A throwaway contract with the limit produces the intent; the library's
                        // constructor rejects limits below 2, and such an exception surfaces from
                        // the base class's launch, which clears its pending state and rethrows.
                        maxItems != null -> ActivityResultContracts.PickMultipleVisualMedia(
                            maxItems
                        ).createIntent(context, input)
                        else -> super.createIntent(context, input)
                    }
            },
            callback
        )
    }
}
